package com.pelteno.insider;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * The marketing SDK's public face. The app calls init once (Application.onCreate) and then these
 * methods, each handing on to InsiderCore. Sessions start and end with the process lifecycle;
 * what is recorded in a session reaches the marketing server in its stop payload.
 */
public enum Insider {
    Instance;

    /** Receives the SDK's callbacks, such as SESSION_STARTED. */
    public interface Callback {
        void doAction(JSONObject data, InsiderCallbackType type);
    }

    volatile InsiderCore core;
    private volatile Application application;
    private volatile Callback callback;

    /** Starts the SDK for the partner; the application's activities report to it from here on. */
    public synchronized void init(Application application, String partnerName) {
        this.application = application;
        InsiderConfig.partnerName = partnerName;
        final InsiderCore core = new InsiderCore(application);
        core.savePartnerName(partnerName);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                core.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                core.onActivityPaused(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        this.core = core;
    }

    public void registerInsiderCallback(Callback callback) {
        this.callback = callback;
    }

    void performInsiderCallback(JSONObject data, InsiderCallbackType type) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.doAction(data, type);
        }
    }

    /** Records the exception with the session; before init it is dropped. */
    void putException(Exception exception) {
        InsiderCore core = this.core;
        if (core != null) {
            core.logException(exception);
        }
    }

    /** An event to add parameters to and build. */
    public InsiderEvent tagEvent(String name) {
        InsiderCore core = this.core;
        return core != null ? core.createEvent(name) : new InsiderEvent(name);
    }

    /** A product for the calls below; it is marked invalid, and not recorded, unless every field is set. */
    public InsiderProduct createNewProduct(String id, String name, String[] categories, String imageUrl, double price, String currency) {
        return core().createProduct(id, name, categories, imageUrl, price, currency);
    }

    public void visitHomePage() {
        core().clearCachedData();
    }

    public void visitProductDetailPage(InsiderProduct product) {
        core().trackProduct(product);
    }

    public void itemAddedToCart(InsiderProduct product) {
        core().addProduct(product);
    }

    public void itemAddedToWishlist(InsiderProduct product) {
        core().handleProductAction(ProductEventHelper.ADDED_TO_WISHLIST, product);
    }

    public void itemClickedFromRecommendation(InsiderProduct product) {
        core().handleProductAction(ProductEventHelper.RECOMMENDATION_CLICKED, product);
    }

    /** Logs the user in with their identifiers; the server answers with their Insider ID. */
    public void login(InsiderIdentifiers identifiers) {
        core().setUserIdentifier(identifiers, null);
    }

    /** Attributes of the user (name, gender, ...) for this session's stop payload. */
    public void setUserAttributes(Map<String, ?> attributes) {
        core().updateStorage(attributes);
    }

    /**
     * Forgets the logged-in user: their saved identifiers and the SDK's data go, the user becomes
     * an anonymous one under a new Insider ID, and the partner name stays.
     */
    public void logout() {
        InsiderCore core = core();
        PreferencesProvider.getPreferences(application, "Insider").edit().remove(InsiderConstants.USER_IDENTIFIERS_KEY).apply();
        core.getInsiderUser().setIdentifiersForStopPayload(new InsiderIdentifiers());
        core.getInsiderUser().setIdentifiersAsAttributes(Collections.emptyMap());
        core.resetSdkData();
        core.savePartnerName(InsiderConfig.partnerName);
    }

    /** Asks for the recommendation of that ID; size is how many products, filter the server's product filter (may be null). */
    public void getSmartRecommendation(int recommendationId, String filter, String size, RecommendationEngine.SmartRecommendation callback) {
        core().runRecommendation(recommendationId, filter, null, size, callback);
    }

    private InsiderCore core() {
        InsiderCore core = this.core;
        if (core == null) {
            throw new IllegalStateException("Insider.Instance.init has not been called");
        }
        return core;
    }
}
