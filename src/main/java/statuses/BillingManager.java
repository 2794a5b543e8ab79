/*
 * Wraps a Play Billing client that sells two subscriptions, monthly and yearly. The constructor
 * starts the connection, and once setup succeeds it queries both ids and stores each SkuDetails
 * with its store-formatted price, replacing the placeholder prices. buyMonthly and buyYearly
 * launch the purchase flow from the context, which must be an Activity, and record the id in the
 * static lastPurchasedSku. onPurchasesUpdated acknowledges newly purchased items, and when a
 * purchase carries the recorded id it logs analytics, sets the remove-ads preference and notifies
 * the callback. lastPurchasedSku is cleared after each handled purchase, on cancel and on other
 * errors.
 */
package statuses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvanor.luv.luv_activity.LuvMainActivity;
import com.welvanor.luv.luv_activity.LuvPlayVideoActivityss;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener {


    private Context context;
    private BillingClient billingClient;
    SkuDetails yearlySku;
    SkuDetails monthlySku;
    PurchaseCallback callback;

    /**
     * Placeholder price strings that are shown until the details query overwrites them with the
     * store's formatted prices.
     */
    public String monthlyPrice = "99";
    public String yearlyPrice = "999";

    /**
     * Static, so it is shared by every instance; it holds the id whose flow was last launched,
     * which lets onPurchasesUpdated reward only a purchase the user just started. Empty means
     * nothing is pending.
     */
    public static String lastPurchasedSku = "";

    private boolean connected = false;
    ArrayList<String> skuIds = new ArrayList<>();

    public BillingManager(Context context) {
        this.context = context;
        // This instance is both the purchase listener here and the connection-state listener on
        // the next line, so every result arrives through the overrides below.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(this);
    }
    @Override
    public void onBillingServiceDisconnected() {
        connected = false;
    }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the OK response code, and only then are product details fetched; otherwise both
        // SkuDetails fields stay null and the placeholder prices remain.
        if (billingResult.getResponseCode() == 0) {
            connected = true;
            querySkuDetails();
        }
    }



    private void querySkuDetails() {
        // Cleared first so that each query sends exactly these two ids.
        skuIds.clear();
        skuIds.add("combo_monthly");
        skuIds.add("combo_yearly");
        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        // "subs" asks for subscription products rather than one-time products.
        skuDetailsParamsBuilder.setSkusList(skuIds).setType("subs");
        SkuDetailsParams querySkuDetailsParams = skuDetailsParamsBuilder.build();
        billingClient.querySkuDetailsAsync(querySkuDetailsParams, (billingResult, skuDetailsList) -> onSkuDetailsResponse(billingResult, skuDetailsList));
    }


    /**
     * The list arrives untyped from the lambda, so each entry is cast to SkuDetails.
     */
    private void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        if (billingResult.getResponseCode() != 0) return;
        if (skuDetailsList == null) return;
        Iterator skuIterator = skuDetailsList.iterator();
        while (skuIterator.hasNext()) {
            SkuDetails skuDetails = (SkuDetails) skuIterator.next();
            String sku = skuDetails.getSku();
            String price = skuDetails.getPrice();
            Log.e("sku_type :", "sku " + sku);
            Log.e("sku_type :", "price " + price);
            // Any other id is ignored; an id missing from the response leaves its field at its
            // earlier value, which is null the first time.
            if ("combo_yearly".equals(sku)) {
                yearlySku = skuDetails;
                yearlyPrice = price;
            } else if ("combo_monthly".equals(sku)) {
                monthlySku = skuDetails;
                monthlyPrice = price;
            }

        }

    }

    /**
     * The context must be an Activity, otherwise the cast throws, the catch clears
     * lastPurchasedSku and no flow starts. The id is recorded only after launchBillingFlow returns
     * without throwing.
     */
    public void buyMonthly(PurchaseCallback callback) {

        try {
            this.callback = callback;
            BillingFlowParams billingParam = BillingFlowParams.newBuilder().setSkuDetails(monthlySku).build();
            billingClient.launchBillingFlow((Activity) context, billingParam);
            lastPurchasedSku = "combo_monthly";
        } catch (Exception e) {
            lastPurchasedSku = "";
            e.printStackTrace();
        }

    }

    /**
     * Same steps as buyMonthly for the yearly subscription; the callback replaces any one stored
     * earlier.
     */
    public void buyYearly(PurchaseCallback callback) {
        try {
            this.callback = callback;
            BillingFlowParams billingParam = BillingFlowParams.newBuilder().setSkuDetails(yearlySku).build();
            billingClient.launchBillingFlow((Activity) context, billingParam);
            lastPurchasedSku = "combo_yearly";
        } catch (Exception e) {
            lastPurchasedSku = "";
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                // State 1 is PURCHASED; only purchased items that are not yet acknowledged get an
                // acknowledgement request.
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResult -> {
                        onAcknowledged(ackPurchaseResult);
                    });
                }

                // A purchase can carry several ids, and each is matched against the id recorded at
                // launch: with lastPurchasedSku "combo_yearly", a purchase of "combo_monthly" runs
                // neither branch.
                for (int i = 0; i < purchase.getSkus().size(); i++) {

                    switch ((String) purchase.getSkus().get(i)) {

                        case "combo_monthly":
                            if (lastPurchasedSku.equalsIgnoreCase("combo_monthly")) {
                                logPurchaseAnalytics();
                                LuvAppPreferences.setRemoveAds(context, true);
                                if (callback != null) {
                                    callback.onPurchaseCompleted();
                                }
                            }
                            break;
                        case "combo_yearly":
                            if (lastPurchasedSku.equalsIgnoreCase("combo_yearly")) {
                                logPurchaseAnalytics();
                                LuvAppPreferences.setRemoveAds(context, true);
                                if (callback != null) {
                                    callback.onPurchaseCompleted();
                                }
                            }
                            break;

                    }


                }
                // Cleared after the first purchase in the list, so in an update that delivers two
                // purchases only the first one can match.
                lastPurchasedSku = "";
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            lastPurchasedSku = "";
            // Handle an error caused by a user canceling the purchase flow.
        } else {
            // Any other response code shows the generic connection message, and that method also
            // clears the pending id.
            showConnectionError(true);
        }
    }

    /**
     * true shows "Connection Problem!" and false shows "No internet connection!"; both first clear
     * the pending id.
     */
    public void showConnectionError(boolean isError) {
        lastPurchasedSku = "";
        if (isError) {
            Toast.makeText(context, "Connection Problem!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }


    private static void onAcknowledged(BillingResult ackPurchaseResult) {
    }

    /**
     * The event name and value depend on which activity hosts this manager; with any other context
     * the method returns before logging anything.
     */
    private void logPurchaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String event = "";
        if (context instanceof LuvMainActivity) {
            event = "purchased_from_mainactivity_list";
            bundle.putString(event, "monthly_remove_ads_purchased");
        } else if (context instanceof LuvPlayVideoActivityss) {
            event = "purchased_from_PlayVideo";
            bundle.putString(event, "purchased_from_PlayVideo");
        } else {
            return;
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Called once for each matching id, after the remove-ads preference has been set.
     */
    public interface PurchaseCallback {
        void onPurchaseCompleted();
    }
}
