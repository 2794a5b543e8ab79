// Stand-in for Google Play Billing (com.android.billingclient:billing 4.x), which cannot be had here.
// BillingClient: newBuilder(ctx).setListener(..).enablePendingPurchases().build(), startConnection,
// endConnection, isReady, querySkuDetailsAsync, launchBillingFlow, queryPurchasesAsync,
// acknowledgePurchase. It talks to an in-memory store (LocalPlayStore) that is empty unless a test
// filled it: setup succeeds, no products are sold, no purchases are owned, and a purchase flow ends
// unpaid (onPurchasesUpdated with USER_CANCELED and no list). Results arrive on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    /**
     * This stub defines only five response codes; the real library also has others, such as
     * BILLING_UNAVAILABLE and ERROR.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    /**
     * The context is ignored in this stub, whereas the real client uses it to bind to the Play
     * Store service.
     */
    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public synchronized boolean isReady() {
        return ready;
    }

    /**
     * In this stub, setup always finishes OK on the main looper and onBillingServiceDisconnected
     * is never called; the real client can report failures such as BILLING_UNAVAILABLE.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (BillingClient.this) {
                    ready = true;
                }
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public synchronized void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isReady()) {
                    listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null);
                    return;
                }
                // Products are looked up in the in-memory store instead of being fetched from
                // Google Play.
                listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""),
                        LocalPlayStore.products(params.getSkusList(), params.getSkuType()));
            }
        });
    }

    public void queryPurchasesAsync(final String skuType, final PurchasesResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isReady()) {
                    listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"),
                            Collections.<Purchase>emptyList());
                    return;
                }
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), LocalPlayStore.purchases(skuType));
            }
        });
    }

    /**
     * Starts a purchase flow. Unless a test asked for the next flow to be paid, the user leaves it
     * without paying: onPurchasesUpdated(USER_CANCELED, null).
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no purchase screen is shown, unlike the real library, which
        // opens the Play purchase UI from that activity.
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        final SkuDetails details = params.getSkuDetails();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (LocalPlayStore.takeApproveNextFlow()) {
                    String token = UUID.randomUUID().toString();
                    LocalPlayStore.addPurchase(details.getSku(), details.getType(), token,
                            Purchase.PurchaseState.PURCHASED, false);
                    List<Purchase> bought = Collections.singletonList(LocalPlayStore.purchase(token));
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                }
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isReady()) {
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"));
                } else if (LocalPlayStore.acknowledge(params.getPurchaseToken())) {
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                } else {
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"));
                }
            }
        });
    }
}
