/*
 * Builds a cu.a_2 for the activity from two client objects that share one f6.a_2 asset loader. The
 * loader is assembled from a list of path and handler pairs, each turned into an f6.a_2.c_2. Only
 * "/assets/" is registered, and it is served by an f6.a_2.a_3 bound to the activity. The main page
 * client and the popup client both send page-loaded events to onPageLoaded on the object returned
 * by activity.q(). The popup client also gets a closePopup reference and an au.d_2 bound to the
 * activity.
 */
package app.shoppay;

import com.stripe.android.shoppay.ShopPayActivity;
import com.stripe.android.shoppay.ShopPayActivity$a;
import com.stripe.android.shoppay.ShopPayActivity$b;
import com.stripe.android.shoppay.ShopPayActivity$c;

import java.util.ArrayList;

/**
 * Builds the WebView bridge for ShopPayActivity, with an asset loader serving "/assets/".
 */
public final class ShopPayBridgeFactory implements kotlin.jvm.functions.Function0 {
    public final ShopPayActivity activity;

    public ShopPayBridgeFactory(ShopPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int n = ShopPayActivity.P;
        ShopPayActivity activity = this.activity;
        activity.q();
        // Entries are collected as y3.c_2 pairs and converted in a second pass, so serving another
        // path needs only another handlers.add before the loop.
        ArrayList handlers = new ArrayList<>();
        f6.a_2.a_3 assetsHandler = new f6.a_2.a_3(activity);
        handlers.add(new y3.c_2("/assets/", assetsHandler));
        ArrayList matchers = new ArrayList<>();
        for (y3.c_2 entry : (ArrayList<y3.c_2>) handlers) {
            String path = (String) entry.a;
            f6.a_2.b_2 handler = (f6.a_2.b_2) entry.b;
            matchers.add(new f6.a_2.c_2(path, handler));
        }
        f6.a_2 assetLoader = new f6.a_2(matchers);
        activity.q();
        com.stripe.android.shoppay.c_2 pageViewModel = activity.q();
        ShopPayActivity$a onPageLoaded = new ShopPayActivity$a(2, pageViewModel, com.stripe.android.shoppay.c_2.class,
                "onPageLoaded", "onPageLoaded(Landroid/webkit/WebView;Ljava/lang/String;)V", 0);
        cu.c_2 pageClient = new cu.c_2(assetLoader, onPageLoaded);
        activity.q();
        au.d_2 activityCallback = new au.d_2(activity);
        com.stripe.android.shoppay.c_2 closeViewModel = activity.q();
        ShopPayActivity$b closePopup = new ShopPayActivity$b(0, closeViewModel, com.stripe.android.shoppay.c_2.class,
                "closePopup", "closePopup()V", 0);
        com.stripe.android.shoppay.c_2 popupViewModel = activity.q();
        ShopPayActivity$c onPopupPageLoaded = new ShopPayActivity$c(2, popupViewModel,
                com.stripe.android.shoppay.c_2.class, "onPageLoaded",
                "onPageLoaded(Landroid/webkit/WebView;Ljava/lang/String;)V", 0);
        // assetLoader is the same instance given to pageClient, so both clients resolve "/assets/"
        // the same way.
        cu.b_2 popupClient = new cu.b_2(activity, assetLoader, activityCallback, closePopup, onPopupPageLoaded);
        return new cu.a_2(activity, pageClient, popupClient);
    }
}
