/*
 * Shows a horizontal carousel of items built by the caller. It can wrap around without end, move
 * forward on a timer, shrink pages that are off centre, and draw a row of dots for the current
 * item. One pager state drives all of this: the timer effect moves it forward, each page reads its
 * scroll position to pick a scale, and the dots and the page-change callback read its current page
 * as an item index. In wrapping mode the pager reports Int.MAX_VALUE pages, and each page number
 * is folded back into 0 until itemCount by modulo.
 */
package app.premium.offers

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
/** Auto-scrolling carousel slider with material3 theming */
fun AcmoCarouselSlider(
    modifier: Modifier = Modifier,
    /** Number of items in carousel */
    itemCount: Int,
    /** Composable for each item */
    itemBuilder: @Composable (index: Int) -> Unit,
    /** Auto-scroll interval in ms */
    autoScrollDelay: Long = 5000L,
    /** Show page indicators */
    showIndicators: Boolean = true,
    /** Infinite scrolling */
    infinite: Boolean = true,
    /** Primary color for active indicators */
    activeColor: Color? = null,
    /** Color for inactive indicators */
    inactiveColor: Color? = null,
    /** Size of the indicator dots */
    indicatorSize: Dp = 8.dp,
    /** Spacing between indicators */
    indicatorSpacing: Dp = 4.dp,
    /** Fraction of the screen width a page occupies (sets side padding and page spacing) */
    itemScale: Float = 0.85f,
    /** Minimum scale for adjacent items */
    minScale: Float = 0.94f,
    /** Initial page */
    initialPage: Int = 0,
    /** Page change callback */
    onPageChanged: ((Int) -> Unit)? = null
) {
    val configuration = LocalConfiguration.current
    // This is the whole screen width, not the carousel's own width, and it sizes the side padding
    // below.
    val screenWidth = configuration.screenWidthDp.dp

    // For infinite scrolling, start in the middle of a large range
    val startPage =
        if (infinite && itemCount > 0) {
            // Start in the middle of Int.MAX_VALUE to allow scrolling both directions
            (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % itemCount) + initialPage % itemCount
        } else {
            // Without wrapping, initialPage is reduced modulo itemCount so an out-of-range value
            // still lands on an existing page, and zero items start at page 0.
            if (itemCount > 0) initialPage % itemCount else 0
        }

    // In wrapping mode the start page is rounded down to a multiple of itemCount, so it maps back
    // to initialPage. For example, with 5 items and initialPage 2, 1073741823 leaves remainder 3,
    // so the start is 1073741820 + 2 = 1073741822, which is item 2.
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(
        initialPage = startPage,
        pageCount = { if (infinite) Int.MAX_VALUE else itemCount }
    )
    
    // Animations launched in this scope are cancelled when the carousel leaves composition.
    val coroutineScope = rememberCoroutineScope()
    
    // Auto-scroll logic
    LaunchedEffect(itemCount, autoScrollDelay) {
        // Zero or one item, or a delay of 0 or less, turns auto-scroll off. The effect restarts
        // whenever itemCount or autoScrollDelay changes.
        if (itemCount <= 1 || autoScrollDelay <= 0) return@LaunchedEffect

        while (true) {
            delay(autoScrollDelay)
            // The scroll runs in its own coroutine, so the loop keeps a fixed interval instead of
            // also waiting for the 1000 ms animation.
            coroutineScope.launch {
                // The target is one page past whatever page is current when the timer fires, so
                // after a manual swipe the sequence continues from there.
                val nextPage = pagerState.currentPage + 1
                pagerState.animateScrollToPage(
                    page = nextPage,
                    animationSpec = tween(
                        durationMillis = 1000,
                        easing = FastOutSlowInEasing
                    )
                )
            }
        }
    }
    
    // Track page changes
    val actualPage =
            if (infinite && itemCount > 0) {
                // With 5 items, page 1073741822 gives item 2.
                pagerState.currentPage % itemCount
            } else {
                pagerState.currentPage
            }

    // This runs once with the starting item, then only when the item index changes, so a scroll
    // that stays within one item does not call back.
    LaunchedEffect(actualPage) { onPageChanged?.invoke(actualPage) }

    // Side padding and spacing between pages
    val sidePadding = screenWidth * (1f - (if (itemScale == 1f) 0.93f else itemScale)) / 2
    // With itemScale 0.85 on a 400 dp screen, each side gets 400 × 0.15 / 2 = 30 dp. An itemScale
    // of exactly 1 is treated as 0.93, giving 14 dp sides with a wider 16 dp gap.
    val pageSpacing = if (itemScale == 1f) 16.dp else 4.dp

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = sidePadding),
            pageSpacing = pageSpacing
        ) { page ->
            // Actual index in the itemBuilder
            val actualIndex =
                    if (infinite && itemCount > 0) {
                        ((page % itemCount) + itemCount) % itemCount
                    } else {
                        // Without wrapping, page numbers are already item indices.
                        page
                    }

            val diff = (pagerState.currentPage - page)
            // The current page gets only the drag fraction, so it is 0 when settled. Its
            // neighbours sit near -1 and +1 and move toward 0 as they slide in.
            val pageOffset = pagerState.currentPageOffsetFraction + diff

            // The offset is clamped to 0..1, so with minScale 0.94 an offset of 0.5 gives 0.97,
            // and any page one or more positions away stays at 0.94.
            val scale = lerp(minScale, 1f, 1f - abs(pageOffset).coerceIn(0f, 1f))

            // Scaling in the graphics layer changes only how the page is drawn, so layout and page
            // spacing stay fixed.
            Box(
                    modifier =
                            Modifier.fillMaxSize().graphicsLayer {
                                scaleX = scale
                                scaleY = scale
                            },
                    contentAlignment = Alignment.TopStart
            ) { itemBuilder(actualIndex) }
        }
        
        // Page indicators
        if (showIndicators && itemCount > 0) {
            // Pager indicators
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                 Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each item index gets one dot, and a dot is selected when its index equals
                    // actualPage.
                    repeat(itemCount) { index ->
                        val isSelected = index == actualPage
                        val indicatorScale by animateFloatAsState(
                            targetValue = if (isSelected) 1.2f else 1.0f,
                            animationSpec = tween(300),
                            label = "indicator_scale"
                        )
                        val baseColor = if (isSelected) {
                            activeColor ?: MaterialTheme.colorScheme.primary
                        } else {
                            // When no colours are passed, the selected dot uses the theme primary
                            // colour and the others use primary at 30% alpha.
                            inactiveColor ?: MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                        }
                        // Scale comes after size, so the selected dot draws 1.2 times larger
                        // without changing its laid-out size and its neighbours do not shift. Clip
                        // comes before background so the fill is circular.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = indicatorSpacing)
                                .size(indicatorSize)
                                .scale(indicatorScale)
                                .clip(CircleShape)
                                .background(baseColor)
                        )
                    }
                }
            }
        }
    }
}
