package ext

import android.text.Html
import android.text.Spanned

/** The text read as HTML (its tags styled, its entities decoded). */
fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
