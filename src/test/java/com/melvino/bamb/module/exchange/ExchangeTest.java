/*
 * Robolectric tests of the exchange centre, where the logged-in student spends coins on reward
 * goods grouped into categories picked on a wheel. Each test opens ExchangeActivity and waits for
 * the first category's goods. It then finds list rows in whichever fragment is visible and checks
 * their texts and the mipmap resources their images came from. Exchanges go through the goods
 * dialog, whose plus and minus buttons set the amount. The tests compare the screen with the
 * backend's students, reward_goods and reward_exchanges tables.
 */
package com.melvino.bamb.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /**
     * The request line the backend records for an exchange; its absence from backend.requests
     * shows that no exchange was sent.
     */
    private static final String EXCHANGE = "POST /api/v1/student/exchangeCenter/exchangeGoods";
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        Host.logIn("lily", "lily123");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The exchange centre as the home screen's exchange tab opens it, with the first category's goods shown. */
    private static Activity openShop() {
        Activity shop = Host.start(new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class));
        // The pencil is in the first category, so its name on screen means the first goods list
        // has loaded.
        Host.until(() -> Host.texts(shop).contains("铅笔"));
        return shop;
    }

    /** The row at this position of the list of the fragment shown. */
    private static View row(Activity a, int position) {
        // Only the visible fragment is searched: the shop list and the "mine" list both use
        // rv_change, and the "mine" test reads rows after switching.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // findViewHolderForAdapterPosition gives null for a row that is not laid out, so
                // the row must be on screen.
                return ((RecyclerView) f.requireView().findViewById(R.id.rv_change)).findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no list shown");
    }

    private static int image(View row, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which the tests
        // compare with R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A tap on the goods at this position: its exchange dialog. */
    private static Dialog openGoods(Activity shop, int position) {
        // 1100 ms pass before the row tap, as before every repeated tap here.
        Host.advance(1100);
        row(shop, position).performClick();
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tap(Dialog dialog, int id, int times) {
        for (int i = 0; i < times; i++) {
            // All taps happen before a single idle.
            dialog.findViewById(id).performClick();
        }
        Host.idle();
    }

    /** A tap one item below the middle of the category wheel; the wheel settles as the screen redraws. */
    private static void nextCategory(Activity shop) {
        WheelView wheel = shop.findViewById(R.id.wheelView);
        // The item height is taken as 18 sp times 1.6, e.g. 28.8 px at a scaled density of 1. The
        // tap lands that far below the centre, on the next item.
        float itemHeight = 18 * shop.getResources().getDisplayMetrics().scaledDensity * 1.6f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f + itemHeight, 0));
        // Down and up come 50 ms apart at the same point.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() / 2f + itemHeight, 0));
        Canvas screen = new Canvas(Bitmap.createBitmap(shop.getWindow().getDecorView().getWidth(), shop.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms, 480 ms in all, each drawn onto an offscreen bitmap.
        for (int i = 0; i < 30; i++) {
            Host.advance(16);
            shop.getWindow().getDecorView().draw(screen);
        }
    }

    /** The text of the last toast (utilcode's toasts show their own view). */
    private static String toastText() {
        Host.idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private int coins() throws StandInBackend.ApiError {
        // The coin balance of student id 1 as the backend holds it.
        return backend.byId("students", 1).get("coin").getAsInt();
    }

    /** A goods' price as its row shows it. */
    private static String points(Activity shop, int coins) {
        return shop.getString(R.string.exchange_points, coins);
    }

    private int stock(int goodsId) throws StandInBackend.ApiError {
        return backend.byId("reward_goods", goodsId).get("stock").getAsInt();
    }

    @Test
    public void theShopShowsEachCategorysGoodsAndTheStudentsCoins() {
        Activity shop = openShop();
        List<String> texts = Host.texts(shop);
        // 120 is the student's coin balance shown beside the goods.
        assertTrue(texts.containsAll(Arrays.asList("铅笔", points(shop, 20), "笔记本", points(shop, 50), "120")));
        assertEquals(R.mipmap.icon_change, image(row(shop, 0), R.id.iv_btn));

        nextCategory(shop);
        Host.until(() -> Host.texts(shop).contains("溜溜球"));
        assertTrue(Host.texts(shop).containsAll(Arrays.asList("溜溜球", points(shop, 200), "贴纸", points(shop, 5))));
        assertFalse(Host.texts(shop).contains("铅笔"));
        // The yo-yo costs 200, more than the 120 coins, and shows icon_change_can_not; the 5-coin
        // stickers show icon_change.
        assertEquals(R.mipmap.icon_change_can_not, image(row(shop, 0), R.id.iv_btn));
        assertEquals(R.mipmap.icon_change, image(row(shop, 1), R.id.iv_btn));
    }

    @Test
    public void anExchangeTakesTheCoinsAndTheStock() throws Exception {
        Activity shop = openShop();
        Dialog dialog = openGoods(shop, 0);
        assertEquals("铅笔", text(dialog, R.id.tv_goods_name));
        assertEquals("20", text(dialog, R.id.tv_goods_points));
        assertEquals("5", text(dialog, R.id.tv_goods_num));
        assertEquals("1", text(dialog, R.id.tv_num));
        // Two plus taps from the starting 1 make 3.
        tap(dialog, R.id.iv_add, 2);
        assertEquals("3", text(dialog, R.id.tv_num));

        tap(dialog, R.id.iv_change, 1);
        Host.until(() -> dialog.findViewById(R.id.ll_exchange_success).isShown());
        // Three pencils at 20 take 60 of the 120 coins, leaving 60 on screen and on the backend;
        // stock falls from 5 to 2, and the newest exchange row has goods_num 3.
        assertEquals(shop.getString(R.string.exchange_tip, "铅笔", 3), text(dialog, R.id.tv_exchange_success_tip));
        assertTrue(Host.texts(shop).contains("60"));
        assertEquals(60, coins());
        assertEquals(2, stock(1));
        JsonArray exchanges = backend.table("reward_exchanges");
        assertEquals(3, exchanges.get(exchanges.size() - 1).getAsJsonObject().get("goods_num").getAsInt());

        tap(dialog, R.id.iv_dialog_close, 1);
        // Reopening the pencil shows the reduced stock.
        assertEquals("2", text(openGoods(shop, 0), R.id.tv_goods_num));
    }

    @Test
    public void mineShowsTheItemsToReceiveAndThoseReceived() {
        Activity shop = openShop();
        // iv_change on the shop screen switches to the student's own exchanges.
        Host.click(shop, R.id.iv_change);
        Host.until(() -> Host.texts(shop).contains("贴纸"));
        // newest first: the pencil is still to be handed over, the two stickers were
        View pencil = row(shop, 0);
        assertEquals("铅笔", ((TextView) pencil.findViewById(R.id.tv_good_name)).getText().toString());
        assertEquals(R.mipmap.icon_change_to_receive, image(pencil, R.id.iv_status));
        // A pencil still to be received hides its count; the received stickers show 2.
        assertFalse(pencil.findViewById(R.id.tv_num).isShown());
        View stickers = row(shop, 1);
        assertEquals("贴纸", ((TextView) stickers.findViewById(R.id.tv_good_name)).getText().toString());
        assertEquals(R.mipmap.icon_change_already_received, image(stickers, R.id.iv_status));
        assertEquals("2", ((TextView) stickers.findViewById(R.id.tv_num)).getText().toString());

        // back from "mine" is the shop again
        Host.click(shop, R.id.iv_back);
        assertFalse(shop.isFinishing());
        assertTrue(Host.texts(shop).contains("笔记本"));
    }

    @Test
    public void theAmountStaysWithinTheStockAndTheCoins() throws Exception {
        Activity shop = openShop();
        Dialog dialog = openGoods(shop, 1);
        assertEquals("笔记本", text(dialog, R.id.tv_goods_name));
        // Minus at 1 stays at 1. Five pluses stop at 3, the notebook's stock, since buying two
        // later leaves 1.
        tap(dialog, R.id.iv_sub, 1);
        assertEquals("1", text(dialog, R.id.tv_num));
        tap(dialog, R.id.iv_add, 5);
        assertEquals("3", text(dialog, R.id.tv_num));

        // three cost 150 of the 120 coins
        tap(dialog, R.id.iv_change, 1);
        assertEquals(shop.getString(R.string.no_points), toastText());
        assertFalse(backend.requests.contains(EXCHANGE));

        // Two notebooks cost 100, leaving 20 coins, and the stock drops from 3 to 1.
        tap(dialog, R.id.iv_sub, 1);
        tap(dialog, R.id.iv_change, 1);
        Host.until(() -> dialog.findViewById(R.id.ll_exchange_success).isShown());
        assertEquals(20, coins());
        assertEquals(1, stock(2));
    }
}
