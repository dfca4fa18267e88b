/*
 * Renders a premium offers card that loads its data once and then shows a loading placeholder, an
 * error text, an empty-state banner, or the offers as a vertical list or an auto-scrolling
 * carousel, depending on `style`. Campaigns, currency sale data, an active-offer count and a
 * per-user privacy flag are fetched in one coroutine and written into remembered Compose state, so
 * each assignment triggers recomposition. Offer taps and the footer all open screens through
 * `Tyrads.showOffers` with a route string, launched in the composable's own coroutine scope.
 */
package premium.widgets

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tyrads.sdk.NetworkCommons
import com.tyrads.sdk.R
import com.tyrads.sdk.Tyrads
import components.AcmoCarouselSlider
import components.AcmoOfferCard
import app.premium.offers.OfferListItem
import app.premium.offers.OffersErrorView
import components.PremiumHeaderSection
import components.premiumWidgetLoading
import common.CurrencySale
import common.OfferItem
import common.premiumCardElevation
import common.premiumPadding
import theme.premiumAccentColor
import theme.premiumErrorColor
import utils.parseColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The suppression covers reading `screenWidthDp` from `LocalConfiguration`, which sizes the slider
 * height below.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun TopOffers(
    showHeader: Boolean = true,
    showLoading: Boolean = true,
    showError: Boolean = false,
    style: Tyrads.PremiumWidgetStyles = Tyrads.PremiumWidgetStyles.LIST
) {
    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    // An empty `offers` list selects the loading, error or empty branch below, so the card itself
    // only renders once at least one offer has arrived.
    var offers by remember { mutableStateOf<List<OfferItem>>(emptyList()) }
    var currencySale by remember { mutableStateOf<CurrencySale?>(null) }
    // This starts as true so the first frame shows the loading placeholder before `LaunchedEffect`
    // has run the fetch.
    var isLoading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var activeOffersCount by remember { mutableIntStateOf(0) }
    // A null value means no list row is selected; only the LIST style reads or writes it through
    // the `OfferListItem` callback.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // `remember` keeps one `NetworkCommons` instance across recompositions instead of building a
    // new one per frame.
    val commons = remember { NetworkCommons() }

    var isPrivacyAccepted by remember { mutableStateOf(false) }

    // The three fetches run in sequence, and a throw skips the rest. For example, if
    // `fetchCurrencySale` fails after offers arrived, `error` is set but `offers` is non-empty, so
    // the card still renders with a null `currencySale`.
    fun fetchOffers() {
        scope.launch {
            try {
                isLoading = true

                offers = commons.fetchCampaigns("en")

                currencySale = commons.fetchCurrencySale("en")

                activeOffersCount = commons.fetchActiveOffersSummary("en")

                isLoading = false

                // The flag is read from preferences under a key ending in the publisher user id
                // and defaults to false. It is only reached after every fetch succeeds, so any
                // fetch failure leaves it false.
                isPrivacyAccepted =
                    Tyrads.getInstance().preferences.getBoolean(
                        "acmo_tyrads_sdk_privacy_accepted_for_user_id_" + Tyrads.getInstance().publisherUserID,
                        false
                    )

                Log.e("Privacy", isPrivacyAccepted.toString())

            } catch (e: Exception) {
                isLoading = false
                error = e.message
                Log.e("FetchCampaigns", "Error: ${e.message}", e)
            }
        }
    }

    // `withContext` returns as soon as the inner `launch` is started, so callers do not wait for
    // `showOffers`. Exceptions from it are logged here and not rethrown.
    suspend fun openOffer(offer: OfferItem) = withContext(Dispatchers.Main) {

        scope.launch {

            try {

                Tyrads.getInstance().showOffers("offers/${offer.id}")

            } catch (e: Exception) {

                Log.e("OPEN_OFFER_ERROR", "Error opening offer: ${e.message}", e)
            }
        }
    }

    // With the `Unit` key this runs once per entry into composition; recompositions and changed
    // parameters do not refetch.
    LaunchedEffect(Unit) {
        fetchOffers()
    }

    // The checks run in order: loading, then error, then empty. Each one returns early, so only
    // one fallback view is ever drawn.
    if (isLoading && offers.isEmpty()) {
        premiumWidgetLoading(styles = style)
        return
    }

    // A stored error only replaces the card when no offers were loaded.
    if (error != null && offers.isEmpty()) {
        Text(
            text = "Error: $error",
            modifier = Modifier.padding(premiumPadding),
            color = premiumErrorColor
        )
        return
    }
    // This is reached when loading finished with an empty list. It is also reached when an
    // exception had a null message, since `error` then stays null.
    if (offers.isEmpty()) {
        EmptyOffersView()
        return
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = premiumAccentColor),
        elevation = CardDefaults.cardElevation(defaultElevation = premiumCardElevation)
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            PremiumHeaderSection(modifier = Modifier.padding(16.dp), showHeader = showHeader)

            if (style == Tyrads.PremiumWidgetStyles.LIST) {

                // Every row gets 16dp of bottom padding except the last. With three offers,
                // indices 0 and 1 get 16dp and index 2 gets 0dp.
                offers.forEachIndexed { index, offer ->

                    OfferListItem(
                        modifier = Modifier.padding(
                            bottom = if (index != offers.size - 1) 16.dp else 0.dp,
                            start = 16.dp,
                            end = 16.dp
                        ),
                        offer,
                        currencySale,
                        { scope.launch { Tyrads.getInstance().showOffers("offers/${offer.id}") } },
                        {
                            // Both branches open the same `offers/<id>` route. With privacy
                            // accepted, the call goes through `openOffer`, which logs exceptions
                            // from `showOffers` instead of letting them escape.
                            if (isPrivacyAccepted) {
                                scope.launch { openOffer(offer) }
                            } else {
                                scope.launch { Tyrads.getInstance().showOffers("offers/${offer.id}") }
                            }
                        },
                        index,
                        selectedIndex,
                        { index -> selectedIndex = index }
                    )
                }
            } else if (style == Tyrads.PremiumWidgetStyles.SLIDER_CARDS) {

                val configuration = LocalConfiguration.current
                // For a 360dp-wide screen the slider height is 360 / 3.1 + 150, about 266dp, so
                // the carousel grows with the screen width.
                val screenWidth = configuration.screenWidthDp.dp

                // The carousel auto-scrolls and wraps around. Its active indicator color is parsed
                // from the SDK's `premiumColor`, and each page fills the full width.
                AcmoCarouselSlider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((screenWidth.value / 3.1 + 150).dp)
                        .padding(bottom = 8.dp),
                    itemsCount = offers.size,
                    itemContent = { index ->
                        val offer = offers[index]
                        AcmoOfferCard(
                            offer,
                            {
                                if (isPrivacyAccepted) {
                                    scope.launch { openOffer(offer) }
                                } else {
                                    scope.launch { Tyrads.getInstance().showOffers("offers/${offer.id}") }
                                }
                            },
                            currencySale
                        ) {
                            // This trailing lambda opens the offer route directly, without the
                            // privacy check used by the other callback.
                            scope.launch { Tyrads.getInstance().showOffers("offers/${offer.id}") }
                        }
                    },
                    autoScroll = true,
                    infiniteScroll = true,
                    activeIndicatorColor = parseColor(Tyrads.getInstance().premiumColor),
                    inactiveIndicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                    pageWidthFraction = 1f,
                    onPageChanged = {}
                )
            }

            // The footer depends on the `showLoading` parameter rather than the loading state. It
            // shows the active-offer count and opens the `active-offers` route.
            if (showLoading) {

                OffersErrorView(activeOffersCount = activeOffersCount) {
                    scope.launch { Tyrads.getInstance().showOffers("active-offers") }
                }
            }
        }
    }
}


/**
 * Draws the background image with a centered text and button overlaid. It uses its own coroutine
 * scope because it is composed instead of the card, not inside it.
 */
@Composable
private fun EmptyOffersView() {

    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {

        // ✅ Background Image
        Image(
            painter = painterResource(id = R.drawable.premium_empty_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Inside
        )

        // ✅ Text + Button overlay
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = "Keep Playing!\nExciting Rewards Await!",
                color = premiumAccentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            // Sends the user to the same `active-offers` route as the footer of the filled card.
            Button(
                onClick = { scope.launch { Tyrads.getInstance().showOffers("active-offers") } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = premiumAccentColor)
            ) {
                Text("View Offers")
            }
        }
    }
}
