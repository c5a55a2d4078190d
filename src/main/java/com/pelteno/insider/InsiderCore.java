/*
 * Coordinates an analytics and in-app messaging SDK for one Android process. The constructor
 * builds the managers and registers an observer on the process lifecycle: ON_START refreshes
 * identity if needed and sends a session-start request from an AsyncTask, and ON_STOP posts a stop
 * payload. Events built before the start response arrives are buffered while isIntermediaryState
 * is true and replayed afterwards; a server flag can set sdkDisabled, and stored consent flags,
 * loaded once by isSdkEnabled, gate most work. Activity callbacks keep currentActivity and an
 * activity count that the in-app display and session snapshot paths depend on. Most entry points
 * catch exceptions and route them to logException instead of throwing.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.webkit.URLUtil;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class itself only carries the LifecycleObserver marker; the actual reactions to process
 * start and stop come from the lifecycleObserver field, which the constructor adds to
 * ProcessLifecycleOwner.
 */
class InsiderCore implements LifecycleObserver {

    /**
     * Records the last handled process transition so a repeated ON_START or ON_STOP does not start
     * or end a session twice; Default is the initial value, so the first ON_START always starts a
     * session.
     */
    private enum SessionState {
        Default,
        SessionStarted,
        SessionStopped
    }

    /**
     * Event names (plain Strings in a raw list) that could not be built because an excluded
     * activity was current or the internal browser was open; static so any instance sees them,
     * drained in order by sendQueuedEvents and cleared by clearSessionState before each stop
     * payload.
     */
    static final ArrayList queuedEvents = new ArrayList();
    /**
     * An intent stored before this object exists; the constructor hands it to handleIntent once
     * and then sets it back to null so it is not processed again.
     */
    static Intent pendingIntent;
    // Core manager instances
    private Context context;
    /**
     * preferences ("Insider") hold consent flags, identifiers, partner name and the stored session
     * snapshot; cachePreferences ("InsiderCache") hold recommendation endpoints and are also given
     * to SessionStorage and to the in-app frequency cap check.
     */
    private SharedPreferences preferences, cachePreferences;
    private RequestManager requestManager;
    private DeviceInfo deviceInfo;
    private InAppManager inAppManager;
    private InsiderUser insiderUser;
    /**
     * Volatile because storage is read from AsyncTask callbacks, scheduler threads and the
     * universal-link thread as well as the main thread.
     */
    private volatile SessionStorage storage;
    private ProductManager productManager;
    private ProductEventHelper productHelper;

    // SDK state management
    private volatile boolean isIntermediaryState = true;
    /**
     * Events built while isIntermediaryState is true (it starts true, and is set true again at
     * each stop); they are replayed through buildEvent by flushIntermediaryEvents once a
     * session-start response has been handled.
     */
    private ArrayList intermediaryEvents = new ArrayList();
    /**
     * Set only when a session-start response carries sdk_disabled true; endSession clears the
     * session and resets it to false, so the next start asks the server again.
     */
    private volatile boolean sdkDisabled = false;
    private Handler mainHandler;
    /**
     * Used only by retryQueuedRequests to schedule delayed resends of the persisted request queue.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
    private boolean gdprConsent = true;
    private boolean mobileGdprConsent = true;
    /**
     * gdprConsent and mobileGdprConsent start true; gdprChecked makes isSdkEnabled load them from
     * preferences only on its first call, and the setters overwrite them directly afterwards.
     */
    private boolean gdprChecked = false;
    /**
     * Non-null while a regular activity is started; endCurrentSession sets it to null, and
     * setCurrentActivity registers the push token when it moves from null to an activity.
     */
    private volatile Activity currentActivity;
    // Session lifecycle management
    private volatile long lastStopTimestamp;
    /**
     * Only written by endSession (true) and postStopData (false) and only read into the
     * duplicate-stop error log; it is null until the first session end.
     */
    private volatile Boolean sessionStopped;
    /**
     * Counts endCurrentSession calls since the last startSdkSession reset; it is only reported in
     * the duplicate-stop log.
     */
    private volatile int stopPayloadRunningCount = 0;
    private volatile SessionState sessionState = SessionState.Default;
    /**
     * One permit, so at most one stop payload is being sent at a time; see postStopData for when
     * it is given back.
     */
    private final Semaphore stopSemaphore = new Semaphore(1);
    /**
     * Incremented in onActivityStarted and decremented in onActivityPaused; reaching zero in
     * onActivityPaused triggers the session snapshot and job scheduling.
     */
    private final AtomicInteger activityCount = new AtomicInteger(0);
    /**
     * ON_STOP is only acted on when activityLifecycleActive is true, which onActivityStarted sets
     * for regular activities and endSession clears. If the process stops without that flag,
     * sessionState stays SessionStarted, so the next ON_START does not start a new session.
     */
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            try {
                if (event == Lifecycle.Event.ON_START) {
                    if (sessionState != SessionState.SessionStarted) {
                        startSdkSession();
                    }
                    sessionState = SessionState.SessionStarted;
                } else if (event == Lifecycle.Event.ON_STOP && InsiderConfig.activityLifecycleActive) {
                    if (sessionState != SessionState.SessionStopped) {
                        endSession();
                    }
                    sessionState = SessionState.SessionStopped;
                }
            } catch (Exception e) {
                logException(e);
            }
        }
    };

    // Initialize InsiderCore with context
    InsiderCore(Context context) {
        // Construction order matters: SessionStorage needs cachePreferences and insiderUser, and
        // ProductManager needs storage. If an exception is thrown before storage is assigned,
        // logException falls back to its logging branch.
        try {
            this.context = context;
            preferences = PreferencesProvider.getPreferences(context, "Insider");
            cachePreferences = PreferencesProvider.getPreferences(this.context, "InsiderCache");
            requestManager = new RequestManager(context);
            deviceInfo = new DeviceInfo(context);
            inAppManager = new InAppManager();
            insiderUser = new InsiderUser(this.context);
            storage = new SessionStorage(cachePreferences, insiderUser);
            productManager = new ProductManager(storage, insiderUser, this.context);
            productHelper = new ProductEventHelper();
            mainHandler = new Handler(context.getMainLooper());

            startDebugModeCheck();
            handlePendingIntent();
            // AndroidX lifecycle observers must be added on the main thread, so registration is
            // posted to the main looper; when added, the observer is brought up to the current
            // process state, so a process that is already started gets ON_START then.
            mainHandler.post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver));
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Returns the stored gdpr_consent when present, and then replays any consent payloads saved
     * for later sending. When no value was ever stored it starts an asynchronous fetch and returns
     * true for now; the fetched value arrives later through setGdprConsent and setMobileAppAccess.
     */
    private boolean checkGdprConsent() {
        boolean gdprConsentValue = true;

        if (preferences.contains("gdpr_consent")) {
            gdprConsentValue = preferences.getBoolean("gdpr_consent", true);
            if (preferences.contains("saved_gdpr_consent") || preferences.contains("mobile_gdpr_consent")) {
                restoreSavedGdprConsent();
            }
            if (preferences.contains("saved_gdpr_consent")) {
                restoreSavedGdprConsent();
            }
            if (preferences.contains("saved_mobile_gdpr_consent")) {
                restoreSavedMobileGdprConsent();
            }
        } else {
            fetchGdprConsent();
        }

        RemoteLogger.logInfo("common", "checkGDPRConsent", "{ 'gdpr_status': '" + gdprConsentValue + "'}", "InsiderCore-checkGDPRConsent");
        InsiderLogger.log(InsiderLogMessage.checkGDPRConsent, 4, gdprConsentValue);
        return gdprConsentValue;
    }

    /**
     * Defaults to true when mobile_gdpr_consent was never stored; unlike checkGdprConsent it
     * starts no fetch, because the fetch started there sets both keys.
     */
    private boolean checkMobileAppAccess() {
        boolean mobileGdprConsentValue = true;

        if (preferences.contains("mobile_gdpr_consent")) {
            mobileGdprConsentValue = preferences.getBoolean("mobile_gdpr_consent", true);
        }

        RemoteLogger.logInfo("common", "checkMobileAppAccess", "{ 'mobile_gdpr_status': '" + mobileGdprConsentValue + "'}", "InsiderCore-checkMobileAppAccess");
        InsiderLogger.log(InsiderLogMessage.checkMobileAppAccess, 4, mobileGdprConsentValue);
        return mobileGdprConsentValue;
    }

    /**
     * Runs just before a stop payload is built. test_contents stores the name of another
     * preference key, so that key is removed first and then the marker itself; in-app data is
     * collected with the flag true into storage, and names queued for later sending are discarded.
     */
    private void clearSessionState() {
        if (preferences.contains("test_contents")) {
            preferences.edit().remove(preferences.getString("test_contents", "")).apply();
            preferences.edit().remove("test_contents").apply();
        }
        storage.setInAppData(inAppManager.collectInAppData(true));
        queuedEvents.clear();
    }

    /**
     * Resets the shared config flags for the ended foreground period. Without consent, or when the
     * server disabled the SDK, the session is dropped without a stop request and sdkDisabled is
     * reset; otherwise a stop payload is posted and the intermediary state is entered again, so
     * events built in the background are buffered until the next start response.
     */
    private void endSession() {
        try {
            InsiderConfig.internalBrowserOpen = false;
            InsiderConfig.activityVisible = false;
            InsiderConfig.sessionFlag = false;
            InsiderConfig.sessionData = null;
            InsiderConfig.activityLifecycleActive = false;
            ActivityTracker.clear();
            removeLatestSessionData();

            if (sdkDisabled || !isSdkEnabled()) {
                storage.clearSession();
                sdkDisabled = false;
            } else {
                sessionStopped = true;
                endCurrentSession();
                isIntermediaryState = true;
            }
            RemoteLogger.logInfo("lifecycle", "endSDKSession", "{}", "InsiderCore-endSDKSession");
            RemoteLogger.flush(context);
        } catch (final Exception e) {
            logException(e);
        }
    }


    /**
     * Needs a current activity and an available push service; only the GOOGLE provider is handled.
     * The token arrives asynchronously and is saved through InsiderUtils.savePushToken; a failed
     * task is logged and nothing is saved.
     */
    private void registerPushToken() {
        try {
            if (currentActivity != null && InsiderUtils.isPushAvailable(context)) {
                PushProvider serviceProvider = InsiderUtils.getPushProvider(currentActivity);

                switch (serviceProvider) {
                    case GOOGLE:
                        // Handle Google/Firebase token
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(Task<String> task) {
                                        if (!task.isSuccessful()) {
                                            InsiderLogger.log(InsiderLogMessage.getPushToken, 5, "FirebaseMessaging: Fetching FCM registration token failed", "");
                                            RemoteLogger.logError("push", "Failed to registered for remote notifications.", "{}", "InsiderCore-getPushToken");
                                            return;
                                        }

                                        String token = task.getResult();
                                        InsiderUtils.savePushToken(insiderUser, token, PushProvider.GOOGLE);
                                        RemoteLogger.logInfo("push", "Registered for remote notifications.", "{ 'device_token': '" + token + "' }", "InsiderCore-getPushToken");
                                    }
                                });
                        break;

                    default:
                        InsiderLogger.log(InsiderLogMessage.noActiveServiceProvider, 5);
                        break;
                }
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * The payload's type is the enum ordinal, so reordering the InsiderCallbackType constants
     * changes the number delivered to callbacks.
     */
    private void notifySessionStarted() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", InsiderCallbackType.SESSION_STARTED.ordinal());
            Insider.Instance.performInsiderCallback(jsonObject, InsiderCallbackType.SESSION_STARTED);
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * The network call runs in doInBackground and the response is applied on the main thread.
     * isSdkEnabled is checked before each key: for a response with gdpr_consent false and
     * mobile_gdpr_consent true, setGdprConsent(false) makes isSdkEnabled false, so the mobile
     * value is not applied. gdprChecked is already true here, so the check does not start another
     * fetch.
     */
    private void fetchGdprConsent() {
        try {
            AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    final String url = InsiderUtils.sendRequest(
                            InsiderUtils.getEndpoint(context, "insider_custom_endpoint", "insider_custom_gdpr_consent_get", "insider_gdpr_consent_get"),
                            InsiderUtils.buildGdprPayload(context), context, false, RequestType.GDPR_GET);
                    return url;
                }

                @Override
                protected void onPostExecute(String response) {
                    try {
                        JSONObject jsonResponse = InsiderUtils.parseJSON(response);
                        if (jsonResponse == null)
                            return;

                        if (jsonResponse.has("gdpr_consent") && isSdkEnabled()) {
                            setGdprConsent(jsonResponse.getBoolean("gdpr_consent"));
                        }
                        if (jsonResponse.has("mobile_gdpr_consent") && isSdkEnabled()) {
                            setMobileAppAccess(jsonResponse.getBoolean("mobile_gdpr_consent"));
                        }
                    } catch (final Exception e) {
                        logException(e);
                    }
                }
            };

            asyncTask.execute();
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Builds and shows a new IntegrationWizard with the user's current device attributes; called
     * on every session start and restart.
     */
    private void showIntegrationWizard() {
        new IntegrationWizard(context, getInsiderUser().getDeviceAttributes()).show();
    }

    /**
     * Passes the session storage to PageVisitTracker.trackVisit; any exception is logged rather
     * than thrown.
     */
    void clearOptimizerCache() {
        try {
            PageVisitTracker.trackVisit(storage);
        } catch (final Exception e) {
            logException(e);
        }
    }

    void clearRecommendationEndpoints() {
        try {
            cachePreferences.edit().remove("insider_recommendation_endpoints").apply();
        } catch (final Exception e) {
            logException(e);
        }
    }

    Activity getCurrentActivity() {
        return currentActivity;
    }

    InsiderUser getInsiderUser() {
        return insiderUser;
    }

    /**
     * Returns null when reading the id throws, so callers must handle a null result.
     */
    String getInsiderId() {
        String insiderId = null;
        try {
            insiderId = insiderUser.getInsiderID();
        } catch (final Exception e) {
            logException(e);
        }
        return insiderId;
    }

    /**
     * Returns the JSON string saved by saveRecommendationEndpoints, or an empty string when none
     * is cached or the read fails.
     */
    String getRecommendationEndpoints() {
        String recommendationEndpoints = "";
        try {
            recommendationEndpoints = cachePreferences.getString("insider_recommendation_endpoints", "");
        } catch (final Exception e) {
            logException(e);
        }
        return recommendationEndpoints;
    }

    /**
     * Only changes the shared InsiderConfig flag; carrier data already collected is not touched.
     */
    void setCarrierCollectionEnabled(boolean stateOfCollectingOfCarrier) {
        try {
            InsiderConfig.carrierCollectionEnabled = stateOfCollectingOfCarrier;
            InsiderLogger.log(InsiderLogMessage.enableCarrierCollection, 4, stateOfCollectingOfCarrier);
        } catch (final Exception e) {

            logException(e);
        }
    }

    void setIpCollectionEnabled(boolean stateOfCollectingOfIp) {
        try {
            InsiderConfig.ipCollectionEnabled = stateOfCollectingOfIp;
            InsiderLogger.log(InsiderLogMessage.enableIpCollection, 4, stateOfCollectingOfIp);
        } catch (final Exception e) {
            logException(e);
        }
    }

    void setLocationCollectionEnabled(boolean stateOfCollectingOfLocation) {
        try {
            InsiderConfig.locationCollectionEnabled = stateOfCollectingOfLocation;
            InsiderLogger.log(InsiderLogMessage.enableLocationCollection, 4, stateOfCollectingOfLocation);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Granting consent registers the push token and leaves the intermediary state, so new events
     * are recorded directly; revoking does not buffer again but makes isSdkEnabled false for the
     * lifecycle paths. The value is persisted with apply, whose in-memory update is immediate, so
     * a later first isSdkEnabled call reads it.
     */
    void setGdprConsent(boolean consentOfCollectingOfData) {
        try {
            if (consentOfCollectingOfData) {
                registerPushToken();
                isIntermediaryState = false;
            }

            gdprConsent = consentOfCollectingOfData;
            preferences.edit().putBoolean("gdpr_consent", consentOfCollectingOfData).apply();

            InsiderLogger.log(InsiderLogMessage.setGDPRConsent, 4, consentOfCollectingOfData);
            RemoteLogger.logInfo("common", "setGDPRConsent", "{ 'gdpr_status': '" + consentOfCollectingOfData + "'}", "InsiderCore-setGDPRConsent  ");
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Mirrors setGdprConsent for the mobile access flag: granting registers the push token and
     * leaves the intermediary state, and the value is stored under mobile_gdpr_consent.
     */
    void setMobileAppAccess(boolean hasMobileAccess) {
        try {
            if (hasMobileAccess) {
                registerPushToken();
                isIntermediaryState = false;
            }

            mobileGdprConsent = hasMobileAccess;
            preferences.edit().putBoolean("mobile_gdpr_consent", hasMobileAccess).apply();
            InsiderLogger.log(InsiderLogMessage.setMobileAppAccess, 4, hasMobileAccess);
            RemoteLogger.logInfo("common", "setMobileAppAccess", "{ 'mobile_gdpr_status': '" + hasMobileAccess + "'}", "InsiderCore-setMobileAppAccess");
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Null or empty names are ignored, leaving any saved partner name in place.
     */
    void savePartnerName(String partnerName) {
        try {
            if (partnerName != null && partnerName.length() != 0) {
                preferences.edit().putString(InsiderConstants.PARTNER_NAME_KEY, partnerName).apply();
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Needs a current activity; with none, runInAppAction does nothing. A visible in-app is
     * removed first, then the old session is stopped, and only after the stop request completes
     * are the partner name set, data wiped, identity refreshed, a session started and the name
     * saved. If another stop is in flight, postStopData returns without calling the listener, so
     * none of these steps happen.
     */
    void reinitWithPartnerName(String partnerName) {
        try {
            runInAppAction(new InAppAction() {
                @Override
                public void execute() {
                    postStopData(SessionStopReason.SESSION_STOP_REQUEST_REASON_PARTNER_NAME_CHANGE, () -> {
                        InsiderLogger.log(InsiderLogMessage.reinitSessionStopCompleted, 4, partnerName);

                        InsiderConfig.inAppEnabled = true;
                        InsiderConfig.partnerName = partnerName;
                        resetSdkData();
                        refreshAndStartSession(SessionStartReason.SESSION_START_REQUEST_REASON_PARTNER_NAME_CHANGE);
                        savePartnerName(partnerName);
                    });
                }
            });
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * Unlike reinitWithPartnerName this sends no stop payload and starts no session; it only
     * switches the name, wipes SDK data and saves the name.
     */
    void setPartnerName(String partnerName) {
        try {
            InsiderConfig.partnerName = partnerName;
            resetSdkData();
            savePartnerName(partnerName);
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    InsiderEvent createEvent(String eventName) {
        return new InsiderEvent(eventName);
    }

    /**
     * Compares the exact runtime class, so a subclass of the excluded activity is not excluded. A
     * null activity with an excluded class set throws inside the try, and the result stays false.
     */
    static boolean isExcludedActivity(Activity currentActivity) {
        boolean isExcluded = false;
        try {
            if (InsiderConfig.excludedActivityClass != null)
                isExcluded = currentActivity.getClass().equals(InsiderConfig.excludedActivityClass);
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
        return isExcluded;
    }

    /**
     * Removing the pending-identity key makes hasStoredIdentifiers false, so the next session
     * start can skip the identity request.
     */
    private void updateInsiderId(String insiderId) {
        preferences.edit().remove(InsiderConstants.IDENTITY_PENDING_KEY).apply();
        insiderUser.setInsiderID(insiderId);
    }

    void saveUniqueId(String uniqueId) {
        try {
            PageVisitTracker.trackVisitWithId(storage, uniqueId);
        } catch (final Exception e) {
            logException(e);
        }
    }

    void trackDeepLink(String url) {
        try {
            ViewTracker.trackView(storage, url);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Spaces are stripped only for the length check; the original token is stored. Tokens shorter
     * than three characters without spaces are ignored, and the token BLACKLISTED is logged but
     * never stored.
     */
    void setPushToken(String token) {
        if (token == null) return;

        try {
            final String newString = token.replace(" ", "");
            if (newString == "" || newString.length() < 3)
                return;

            InsiderLogger.log(InsiderLogMessage.getPushToken, 4, "Push token", token);

            if (token.equals("BLACKLISTED")) {
                return;
            }

            insiderUser.setPushToken(token);

        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Geofencing starts only with location permission, while not already started and while enabled
     * in config.
     */
    private boolean shouldInitGeofence() {
        boolean shouldInit = true;
        try {
            if (!InsiderUtils.hasLocationPermission(context) || InsiderGeofence.isGeofenceStarted() || !InsiderConfig.geofenceEnabled) {
                shouldInit = false;
            }

        } catch (final Exception e) {
            logException(e);
        }

        return shouldInit;
    }

    private boolean hasInsiderQueryFlag(final String url) {
        boolean isInsiderUniversalLink = false;
        try {
            URL urlObj = new URL(url);
            final String query = urlObj.getQuery();

            final String[] pairs = query.split("&");

            for (final String pair : pairs) {
                final String[] keyValue = pair.split("=");

                if (keyValue.length == 2) {
                    final String key = keyValue[0];
                    final String value = keyValue[1];

                    if (key.equals("isIns") && value.equals("1")) {
                        isInsiderUniversalLink = true;
                        break;
                    }
                }
            }
        } catch (final Exception e) {
            logException(e);
        }
        return isInsiderUniversalLink;
    }

    /**
     * Runs the created and started handling in turn, so each call also increments activityCount.
     */
    void onActivityResumed(Activity activity) {
        try {
            onActivityCreated(activity);
            onActivityStarted(activity);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Synchronized with onActivityPaused. The push token is registered only on the transition from
     * no activity to an activity, for example on the first start or after endCurrentSession
     * cleared it.
     */
    synchronized void setCurrentActivity(Activity currentActivity) {
        boolean activityIsNull = this.currentActivity == null;
        this.currentActivity = currentActivity;
        if (activityIsNull) {
            registerPushToken();
        }
    }

    /**
     * When the last counted activity pauses and the SDK is enabled, the stop payload is saved to
     * preferences and a SessionPayloadJobService job is scheduled with the value 2, so data
     * survives if the process ends before ON_STOP.
     */
    synchronized void onActivityPaused(Activity activity) {
        try {
            if (activityCount.decrementAndGet() == 0) {
                if (!isSdkDisabled() && isSdkEnabled()) {
                    storeSessionData();
                    SessionPayloadJobService.schedule(activity.getApplicationContext(), 2L);
                }
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Special activities (the internal and in-app activities) do not become current and do not set
     * activityLifecycleActive, but they are still counted, so their pause keeps activityCount
     * balanced.
     */
    void onActivityStarted(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            if (!isSpecialActivity(activity.getClass().getSimpleName())) {
                InsiderConfig.activityLifecycleActive = true;

                if (!sdkDisabled && isSdkEnabled()) {
                    setCurrentActivity(activity);
                    inAppManager.setActivity(currentActivity);
                }
            }
            activityCount.incrementAndGet();
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * A pending test in-app replaces the normal lookup. With in-app messages disabled and
     * isInAppEligible false, the in-app is recorded as disabled; when isInAppEligible is true, a
     * trigger-count mismatch is logged; both stop there. Example: trigger type "event" makes
     * isInAppEligible false, so with in-apps enabled it reaches the display branch. Only one
     * in-app is scheduled at a time.
     */
    private void checkInApp(final InsiderEvent event) {
        try {
            InAppStatus status;
            InAppMessage inApp = inAppManager.findInApp(event);
            final JSONObject debugJO = new JSONObject()
                    .put("event_name", event.getName())
                    .put("event_parameters", InsiderUtils.mapToJSON(event.getParameters()));

            if (inApp == null) {
                RemoteLogger.logInfo("inapp", InAppStatus.APP_TEMPLATE_NOT_FOUND.getMessage(), debugJO, "InsiderCore-checkInapp");
            }

            if (InAppState.testInApp != null) {
                inApp = inAppManager.findPendingInApp(event);
            }

            if (inApp == null) {
                status = InAppStatus.APP_TEMPLATE_NOT_FOUND_IN_STORED_DATA;
            } else {
                if (!InsiderConfig.inAppEnabled && !isInAppEligible(inApp)) {
                    storage.addDisabledInApp(inApp.getInAppId(), inApp.getVariantId());
                    RemoteLogger.logInfo("inapp", InAppStatus.IN_APP_MESSAGES_DISABLED.getMessage(), debugJO.put("expected_trigger_count", inApp.getExpectedTriggerCount()), "InsiderCore-checkInapp");
                    return;
                } else if (isInAppEligible(inApp)) {
                    RemoteLogger.logInfo("inapp", InAppStatus.APP_TEMPLATE_EVENT_TRIGGER_COUNT_NOT_MATCH.getMessage(), debugJO.put("expected_trigger_count", inApp.getExpectedTriggerCount()), "InsiderCore-checkInapp");
                    return;
                }

                // isShowing is set before the delayed post, so another event arriving during the
                // delay is logged as OTHER_APP_TEMPLATE_ON_SCREEN instead of scheduling a second
                // in-app.
                if (!InAppState.isShowing) {
                    InAppState.isShowing = true;
                    // postDelayed takes milliseconds, so the in-app's delay is applied in
                    // milliseconds; endCurrentSession cancels this post if the session ends first.
                    mainHandler.postDelayed(new InAppRunnable(inApp, event), inApp.getDelay());

                    RemoteLogger.logInfo("info", "App Template has been chosen.", "{ 'variant_id': '" + inApp.getVariantId() + "', 'inapp_id': '" + inApp.getInAppId() + "' }", "InsiderCore-checkInapp");
                    return;
                } else {
                    status = InAppStatus.OTHER_APP_TEMPLATE_ON_SCREEN;
                }
            }

            RemoteLogger.logInfo("inapp", status.getMessage(), debugJO, "InsiderCore-checkInapp");
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Needs a current activity. While it is the excluded activity or its class name contains
     * "Inapp", the call reposts itself every 1000 ms until another activity is current or
     * endCurrentSession clears the handler. With in-app messages disabled, the in-app is recorded
     * as disabled, but InAppManager.showInApp is still called.
     */
    private void showInAppFromPush(final InsiderEvent event) {
        try {
            if (inAppManager == null || currentActivity.getClass().equals(InsiderConfig.excludedActivityClass) || currentActivity.getClass().getName().contains("Inapp")) {
                if (currentActivity.getClass().equals(InsiderConfig.excludedActivityClass) || currentActivity.getClass().getName().contains("Inapp")) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInAppFromPush(event);
                        }
                    }, 1000);
                }
            } else {
                InAppMessage inApp = inAppManager.findInApp(event);
                final JSONObject debugJO = new JSONObject()
                        .put("event_name", event.getName())
                        .put("event_parameters", InsiderUtils.mapToJSON(event.getParameters()));

                if (!InsiderConfig.inAppEnabled) {
                    storage.addDisabledInApp(inApp.getInAppId(), inApp.getVariantId());
                    RemoteLogger.logInfo("inapp", InAppStatus.IN_APP_MESSAGES_DISABLED.getMessage(), debugJO.put("expected_trigger_count", inApp.getExpectedTriggerCount()), "InsiderCore-showInappFromPush");
                }

                inAppManager.showInApp(event, currentActivity);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Consent is read when the AsyncTask is created, on the calling thread. The background step
     * first resends queued requests (a partner change uses the delayed retry schedule instead),
     * then sends the start payload. The response is handled on the main thread: the intermediary
     * state ends whatever the response, and the server settings, in-apps and buffered events are
     * applied in order.
     */
    void startSession(SessionStartReason reason) {
        try {
            AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
                boolean consentOfCollectingOfData = InsiderUtils.hasDataCollectionConsent(context);

                @Override
                protected String doInBackground(Void... voids) {
                    final String url = InsiderUtils.getEndpoint(context, "insider_custom_endpoint", "insider_session_custom_start", "insider_session_start");

                    if (reason == SessionStartReason.SESSION_START_REQUEST_REASON_PARTNER_NAME_CHANGE) {
                        retryQueuedRequests(1);
                    } else {
                        InsiderUtils.sendQueuedRequests(context);
                    }
                    final JSONObject sessionInfo = InsiderUtils.buildSessionStartPayload(context, consentOfCollectingOfData, reason, insiderUser);
                    InsiderLogger.log(InsiderLogMessage.sessionStartRequest, 4, String.valueOf(sessionInfo));
                    return InsiderUtils.sendRequest(url, sessionInfo, context, false, RequestType.START);
                }

                @Override
                protected void onPostExecute(String response) {
                    super.onPostExecute(response);
                    try {
                        isIntermediaryState = false;
                        JSONObject jsonObject = InsiderUtils.parseJSON(response);

                        // An unparseable or empty response still emits the session-start event and
                        // replays buffered events, but skips the server settings and the
                        // session-started callback.
                        if (jsonObject == null) {
                            InsiderLogger.log(InsiderLogMessage.sessionStartResponseError, 6, String.valueOf(response));
                            sendSessionStartDetails();
                            flushIntermediaryEvents();
                            return;
                        }

                        InsiderLogger.log(InsiderLogMessage.sessionStartResponse, 4, String.valueOf(response));

                        // Only a true boolean value disables the SDK. The method returns before
                        // flushing, so buffered events stay in intermediaryEvents and no
                        // session-started callback fires.
                        if (jsonObject.has("sdk_disabled") && jsonObject.optBoolean("sdk_disabled") && jsonObject.getBoolean("sdk_disabled")) {
                            sdkDisabled = true;
                            return;
                        }

                        if (jsonObject.has("passive_variables"))
                            ContentHandler.savePassiveVariables(context, jsonObject.getJSONArray("passive_variables"));

                        if (jsonObject.has("contents")) {
                            ContentHandler.saveContents(context, jsonObject.getJSONArray("contents"));
                            ContentHandler.trackContents(storage, jsonObject.getJSONArray("contents"));
                        }
                        if (jsonObject.has("smart_recommendations")) {
                            RecommendationEngine.saveEndpoints(jsonObject.getJSONObject("smart_recommendations"));
                            saveRecommendationEndpoints(jsonObject.getJSONObject("smart_recommendations"));
                        } else {
                            clearRecommendationEndpoints();
                        }

                        // reset_iid true generates a fresh local id, replaces it with new_id when
                        // that is non-empty, and then sends an identity request whose result is
                        // ignored by this callback. reset_iid false only applies new_id.
                        if (jsonObject.has("reset_iid")) {
                            boolean resetInsiderId = jsonObject.getBoolean("reset_iid");
                            if (resetInsiderId) {
                                removeCachedInsiderId();
                                if (jsonObject.has("new_id") && jsonObject.getString("new_id").length() > 0) {
                                    updateInsiderId(jsonObject.getString("new_id"));
                                }
                                refreshInsiderId(new InsiderIdCallback() {
                                    @Override
                                    public void onResult(String str) {
                                    }
                                });
                            } else {
                                if (jsonObject.has("new_id") && jsonObject.getString("new_id").length() > 0) {
                                    updateInsiderId(jsonObject.getString("new_id"));
                                }
                            }
                        }

                        // Amplification is switched only on API 24 (N) and above; the enabled flag
                        // is stored in preferences before starting or stopping.
                        if (jsonObject.has("amplification")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                AmplificationManager amplificationManager = new AmplificationManager();

                                if (jsonObject.getBoolean("amplification")) {
                                    amplificationManager.setEnabled(preferences, true);
                                    amplificationManager.start(context);
                                } else {
                                    amplificationManager.setEnabled(preferences, false);
                                    amplificationManager.stop(context);
                                }
                            }
                        }

                        // The server can only turn remote logging on here; a false value leaves
                        // the current setting unchanged.
                        if (jsonObject.has("is_logging_enabled") && jsonObject.getBoolean("is_logging_enabled")) {
                            RemoteLogger.loggingEnabled = Boolean.TRUE;
                        }

                        // Non-positive intervals are ignored, keeping the current flush interval.
                        if (jsonObject.has("log_flush_time_interval") && jsonObject.getInt("log_flush_time_interval") > 0) {
                            RemoteLogger.flushInterval = jsonObject.getInt("log_flush_time_interval");
                        }

                        if (jsonObject.has("session_id") && jsonObject.getString("session_id").length() > 0) {
                            RemoteLogger.sessionId = jsonObject.getString("session_id");
                        }

                        final SharedPreferences appPreferences = PreferencesProvider.getPreferences(context, "Insider");

                        inAppManager.loadState(appPreferences);
                        // getJSONArray throws when inapps is missing; the catch then only fires
                        // the session-started callback, so the session-start event, event replay
                        // and consent save are skipped.
                        inAppManager.setInApps(jsonObject.getJSONArray("inapps"));

                        // The session-start event is built before the buffered events are
                        // replayed, so it is recorded first.
                        sendSessionStartDetails();
                        flushIntermediaryEvents();
                        storage.setDataCollectionConsent(consentOfCollectingOfData);
                        new RemoteLogger(context);

                        notifySessionStarted();

                    } catch (final Exception e) {
                        notifySessionStarted();
                        logException(e);
                    }
                }
            };

            asyncTask.execute();
        } catch (final Exception e) {
            notifySessionStarted();
            logException(e);
        }
    }

    /**
     * Invalid event names are ignored. When an in-app matches, push_session events take the push
     * path; when none matches and the in-app activity is on screen, it is finished with no exit
     * animation (both transitions 0).
     */
    void showInAppForEvent(InsiderEvent event) {
        try {
            if (!InsiderUtils.isValidEventName(event.getName())) return;

            if (inAppManager.findInApp(event) != null) {
                if (event.getName().equals("push_session"))
                    showInAppFromPush(event);
                else
                    showInApp(event);
            } else if (currentActivity != null && currentActivity.getClass().getSimpleName().equals(InsiderConstants.INAPP_ACTIVITY_NAME)) {
                currentActivity.finish();
                currentActivity.overridePendingTransition(0, 0);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Returns false when mobile_gdpr_consent was never stored, whatever value is passed.
     */
    boolean isMobileConsentEqual(boolean hasMobileAccess) {
        return preferences.contains("mobile_gdpr_consent") &&
                preferences.getBoolean("mobile_gdpr_consent", true) == hasMobileAccess;
    }

    /**
     * Stores the JSON's string form; a null object is saved as the text "null" by String.valueOf.
     */
    void saveRecommendationEndpoints(JSONObject jsonObject) {
        try {
            cachePreferences.edit().putString("insider_recommendation_endpoints", String.valueOf(jsonObject)).apply();
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * The intermediary check comes first, so events are buffered without validation and are
     * checked when replayed. Otherwise events with an invalid name, or built while the internal
     * browser is open, are dropped with an error log, and accepted events are added to storage and
     * then checked for an in-app.
     */
    void buildEvent(InsiderEvent event) {
        try {
            final JSONObject debugJO = new JSONObject()
                    .put("event_name", event.getName())
                    .put("event_parameters", InsiderUtils.mapToJSON(event.getParameters()));

            RemoteLogger.logInfo("event", "The event has been triggered.", debugJO, "InsiderCore-buildEvent");

            if (isIntermediaryState) {
                intermediaryEvents.add(event);
                RemoteLogger.logError("event", "SDK is in intermediary state.", debugJO, "InsiderCore-buildEvent");
                return;
            }

            if (!InsiderUtils.isValidEventName(event.getName()) || InsiderConfig.internalBrowserOpen) {
                RemoteLogger.logError("event", "The event name is not valid or the internal browser is open.", debugJO.put("isValidEventName", !InsiderUtils.isValidEventName(event.getName())).put("isInternalBrowserOpen", InsiderConfig.internalBrowserOpen), "InsiderCore-buildEvent");
                return;
            }

            storage.addEvent(event);

            if (event.getParameters().size() == 0)
                InsiderLogger.log(InsiderLogMessage.tagEvent, 4, event.getEventPayload());
            else
                InsiderLogger.log(InsiderLogMessage.tagEventWithParameters, 4, event.getName(), event.getEventPayload());

            RemoteLogger.logInfo("event", "The event has been recorded.", debugJO, "InsiderCore-buildEvent");
            checkInApp(event);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Returns defaultValue when the content optimizer throws; otherwise its result for the key and
     * expected type.
     */
    boolean getOptimizedBoolean(String key, boolean defaultValue, ContentOptimizerDataType expectedValueType) {
        try {
            return ContentOptimizer.getOptimizedContent(storage, preferences, key, defaultValue, expectedValueType);
        } catch (final Exception e) {
            logException(e);
        }
        return defaultValue;
    }

    void setCustomRegularFont(Typeface fontFamily) {
        try {
            InsiderConfig.regularFont = fontFamily;
            InsiderLogger.log(InsiderLogMessage.setCustomRegularFont, 4, String.valueOf(fontFamily));
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Requires isIntermediaryState to be false, as it is when startSession calls it; otherwise
     * buildEvent would append to the list being iterated. The list is cleared only after every
     * event has been replayed.
     */
    private void flushIntermediaryEvents() {
        if (intermediaryEvents.size() > 0) {
            for (Object intermediaryEvent : intermediaryEvents) {
                buildEvent((InsiderEvent) intermediaryEvent);
            }
            intermediaryEvents.clear();
        }
    }

    /**
     * Needs a current activity. When the excluded activity is current, or inAppManager is null and
     * the activity's class name contains "Inapp", the call reposts itself every 1000 ms; with
     * inAppManager null and any other activity, it logs CURRENT_ACTIVITY_NOT_SUITABLE and stops.
     * Disabled in-apps are recorded before InAppManager.showInApp is called.
     */
    private void showInApp(final InsiderEvent event) {
        try {
            if (inAppManager == null || currentActivity.getClass().equals(InsiderConfig.excludedActivityClass)) {
                if (!currentActivity.getClass().equals(InsiderConfig.excludedActivityClass) && !currentActivity.getClass().getName().contains("Inapp")) {
                    RemoteLogger.logInfo("inapp",
                            InAppStatus.CURRENT_ACTIVITY_NOT_SUITABLE.getMessage(),
                            new JSONObject()
                                    .put("event_name", event.getName())
                                    .put("event_parameters", InsiderUtils.mapToJSON(event.getParameters()))
                                    .put("activity_name", currentActivity.getClass().getSimpleName()),
                            "InsiderCore-showInapp");
                    return;
                }

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInApp(event);
                    }
                }, 1000);
            } else {
                InAppMessage inApp = inAppManager.findInApp(event);
                final JSONObject debugJO = new JSONObject()
                        .put("event_name", event.getName())
                        .put("event_parameters", InsiderUtils.mapToJSON(event.getParameters()));

                if (!InsiderConfig.inAppEnabled) {
                    storage.addDisabledInApp(inApp.getInAppId(), inApp.getVariantId());
                    RemoteLogger.logInfo("inapp", InAppStatus.IN_APP_MESSAGES_DISABLED.getMessage(), debugJO.put("expected_trigger_count", inApp.getExpectedTriggerCount()), "InsiderCore-showInapp");
                }

                inAppManager.showInApp(event, currentActivity);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Integer variant of getOptimizedBoolean: returns defaultValue when the optimizer throws.
     */
    int getOptimizedInt(String key, int defaultValue, ContentOptimizerDataType expectedValueType) {
        try {
            return ContentOptimizer.getOptimizedContent(storage, preferences, key, defaultValue, expectedValueType);
        } catch (final Exception e) {
            logException(e);
        }
        return defaultValue;
    }

    /**
     * Uses the quiet refresh, which skips the network when no identifiers are stored; IdentityTask
     * then starts the session with the given reason.
     */
    void refreshAndStartSession(final SessionStartReason reason) {
        try {
            refreshInsiderIdQuietly(new IdentityTask(this, reason));
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * String variant of getOptimizedBoolean: returns defaultValue when the optimizer throws.
     */
    String getOptimizedString(String key, String defaultValue, ContentOptimizerDataType expectedValueType) {
        try {
            return ContentOptimizer.getOptimizedContent(storage, preferences, key, defaultValue, expectedValueType);
        } catch (final Exception e) {
            logException(e);
        }
        return defaultValue;
    }

    /**
     * Cart changes go through runInAppActionSafely, so a removable in-app on the current activity
     * is removed first, and nothing happens without a current activity.
     */
    void addProduct(final InsiderProduct product) {
        try {
            InAppAction action = new InAppAction() {
                @Override
                public void execute() {
                    CartActions.addItem(product, productManager);
                }
            };

            runInAppActionSafely(action);
        } catch (final Exception e) {
            logException(e);
        }
    }

    void handleProductAction(int actionType, InsiderProduct product) {
        try {
            productHelper.handleProductAction(actionType, product);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Unlike refreshAndStartSession this always sends an identity request, using an empty JSON
     * object when no identifiers are stored.
     */
    void fetchAndStartSession(final SessionStartReason reason) {
        try {
            refreshInsiderId(new IdentityTask(this, reason));
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Keys em, pn and uuid go to addEmail, addPhoneNumber and addUserID; any other key becomes a
     * custom identifier with its first "c_" removed wherever it occurs. Example: "c_tier" becomes
     * "tier", and "x_c_y" becomes "x_y". On any exception an empty InsiderIdentifiers is returned,
     * dropping entries already added.
     */
    InsiderIdentifiers buildIdentifiers(final JSONObject identifiers) {
        try {
            final InsiderIdentifiers insiderIdentifiers = new InsiderIdentifiers();
            final Iterator<String> keys = identifiers.keys();

            while (keys.hasNext()) {
                final String key = keys.next();

                switch (key) {
                    case "em":
                        insiderIdentifiers.addEmail(String.valueOf(identifiers.get(key)));
                        break;
                    case "pn":
                        insiderIdentifiers.addPhoneNumber(String.valueOf(identifiers.get(key)));
                        break;
                    case "uuid":
                        insiderIdentifiers.addUserID(String.valueOf(identifiers.get(key)));
                        break;
                    default:
                        insiderIdentifiers.addCustomIdentifier(
                                key.replaceFirst("c_", ""),
                                String.valueOf(identifiers.get(key)));
                        break;
                }
            }

            return insiderIdentifiers;

        } catch (final Exception e) {
            logException(e);
        }

        return new InsiderIdentifiers();
    }

    /**
     * Names queued while the activity was excluded or the browser was open are sent here, unless
     * the internal browser is still open.
     */
    void onActivityVisible(Activity activity) {
        try {
            InsiderConfig.activityVisible = true;
            if (!InsiderConfig.internalBrowserOpen)
                sendQueuedEvents();

            ActivityTracker.track(activity);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Invalid input yields a placeholder product with empty fields, zero price and the validity
     * flag false; it is logged either way, so callers must check validity.
     */
    InsiderProduct createProduct(String productId, String productName, String[] productCategories, String productImageUrl, double productPrice, String productCurrency) {
        InsiderProduct insiderProduct = new InsiderProduct("", "", new String[]{}, "", 0.0, "", false);
        if (isValidProduct(productId, productName, productCategories, productImageUrl, productPrice, productCurrency)) {
            insiderProduct = new InsiderProduct(productId, productName, productCategories, productImageUrl, productPrice, productCurrency, true);
        }

        InsiderLogger.log(InsiderLogMessage.createNewProduct, 4, insiderProduct.getProductSummary());

        return insiderProduct;
    }

    /**
     * Compares simple class names only; null returns false.
     */
    Boolean isSpecialActivity(String className) {
        if (className != null && (className.equals(InsiderConstants.INTERNAL_ACTIVITY_NAME) || className.equals(InsiderConstants.INAPP_ACTIVITY_NAME))) {
            return true;
        }
        return false;
    }

    /**
     * A price of zero is valid, every string must be non-empty and at least one category is
     * needed. A NaN price fails the >= check, so the product is invalid.
     */
    private boolean isValidProduct(String productId, String productName, String[] productCategories, String productImageUrl, double productPrice, String productCurrency) {
        return productPrice >= 0.0 &&
                productId != null &&
                productId.length() > 0 &&
                productName != null &&
                productName.length() > 0 &&
                productCategories != null &&
                productCategories.length > 0 &&
                productCurrency != null &&
                productCurrency.length() > 0 &&
                productImageUrl != null &&
                productImageUrl.length() > 0;
    }

    /**
     * Delegates to InAppManager for the named activity; exceptions are logged.
     */
    void checkInAppForActivity(String className, Activity activity) {
        try {
            inAppManager.showInAppForActivity(className, activity);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Returns false when gdpr_consent was never stored, whatever value is passed.
     */
    boolean isGdprConsentEqual(boolean consentOfTracking) {
        return preferences.contains("gdpr_consent") &&
                preferences.getBoolean("gdpr_consent", true) == consentOfTracking;
    }

    void saveProduct(InsiderProduct product) {
        try {
            ViewTracker.trackProductView(storage, product, productHelper);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Keeps entries with a non-empty event_name and an object event_params, logging each rejected
     * entry. Example: {"event_name":"","event_params":{}} is dropped. If any element is not a JSON
     * object, getJSONObject throws and the unfiltered array is returned.
     */
    private JSONArray filterInvalidEventParams(final JSONArray eventParams) {
        try {
            JSONArray filteredEventParams = new JSONArray();

            for (int i = 0; i < eventParams.length(); i++) {
                JSONObject eventParam = eventParams.getJSONObject(i);
                String eventName = eventParam.optString("event_name");
                JSONObject eventParameters = eventParam.optJSONObject("event_params");

                boolean isValid = true;

                if (InsiderUtils.isEmpty(eventName)) {
                    RemoteLogger.logError("error", "Event name is empty.", eventParam, "InsiderCore-filterInvalidEventParams");
                    isValid = false;
                }
                if (!(eventParameters instanceof JSONObject)) {
                    RemoteLogger.logError("error", "Invalid parameters structure.", eventParam, "InsiderCore-filterInvalidEventParams");
                    isValid = false;
                }
                if (isValid) {
                    filteredEventParams.put(eventParam);
                }
            }
            return filteredEventParams;
        } catch (final Exception e) {
            logException(e);
        }
        return eventParams;
    }

    /**
     * Delays grow linearly: retry 1 waits 2000 ms, 2 waits 4000 ms, 3 waits 6000 ms, and retry 4
     * only logs completion. Each scheduled run resends only while the INSIDER_QUEUE preferences
     * still hold keys, then schedules the next attempt from the scheduler thread.
     */
    synchronized void retryQueuedRequests(int retryCount) {
        long delay = retryCount * 2000L; // Use long for delay
        try {
            if (retryCount <= 3) {
                scheduler.schedule(() -> {
                    try {
                        if (PreferencesProvider.getPreferences(context, PreferenceName.INSIDER_QUEUE.getName()).getAll().keySet().size() > 0) {
                            InsiderLogger.log(InsiderLogMessage.retriedQueuedRequests, 4, retryCount);
                            InsiderUtils.sendQueuedRequests(context);
                            retryQueuedRequests(retryCount + 1);
                        } else {
                            InsiderLogger.log(InsiderLogMessage.finishedRetriedRequests, 4);
                        }
                    } catch (final Exception e) {
                        Insider.Instance.putException(e);
                    }
                }, delay, TimeUnit.MILLISECONDS);
            } else {
                InsiderLogger.log(InsiderLogMessage.finishedRetriedRequests, 4);
            }
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    void updateInAppData(JSONObject eventValues) {
        try {
            inAppManager.updateEventValues(eventValues);
        } catch (final Exception e) {
            logException(e);
        }
    }

    boolean getContentBoolean(String key, boolean defaultValue, ContentOptimizerDataType expectedValueType) {
        try {
            return ContentOptimizer.getContent(storage, preferences, key, defaultValue, expectedValueType);
        } catch (final Exception e) {
            logException(e);
        }
        return defaultValue;
    }

    /**
     * Adds the map's entries to the session attributes in storage.
     */
    void updateStorage(Map dataSource) {
        try {
            storage.addAttributes(dataSource);
        } catch (final Exception e) {
            logException(e);
        }
    }

    int getContentInt(String key, int defaultValue, ContentOptimizerDataType expectedValueType) {
        try {
            return ContentOptimizer.getContent(storage, preferences, key, defaultValue, expectedValueType);
        } catch (final Exception e) {
            logException(e);
        }
        return defaultValue;
    }

    /**
     * Without a current activity the action is dropped. When the current activity shows an in-app
     * that can be removed, the action is handed to the in-app removal instead of running directly.
     */
    void runInAppActionSafely(InAppAction action) {
        try {
            if (currentActivity != null) {
                String currentActivityName = currentActivity.getClass().getSimpleName();
                if (inAppManager.hasActiveInApp(currentActivityName) && inAppManager.isRemovable(currentActivityName)) {
                    removeInAppIfNeeded(true, action);
                } else {
                    action.execute();
                }
            }
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * With no stored identifiers the callback gets an empty string at once and no request is sent.
     * On a non-empty id the pending flag is cleared and the user's id and identifiers are updated
     * before the callback runs.
     */
    private void refreshInsiderIdQuietly(InsiderIdCallback refreshListener) {
        try {
            final String userIdentitiesString = preferences.getString(InsiderConstants.USER_IDENTIFIERS_KEY, "");

            if (userIdentitiesString.isEmpty()) {
                refreshListener.onResult("");
                return;
            }

            final JSONObject userIdentitiesJSONObject = new JSONObject(userIdentitiesString);

            requestManager.sendIdentityRequest(insiderUser, userIdentitiesJSONObject, new InsiderIdCallback() {
                @Override
                public void onResult(String insiderId) {
                    if (insiderId != null && !insiderId.isEmpty()) {
                        preferences.edit().remove(InsiderConstants.IDENTITY_PENDING_KEY).apply();
                        insiderUser.setInsiderID(insiderId);
                        insiderUser.setIdentifiersForStopPayload(buildIdentifiers(userIdentitiesJSONObject));
                        insiderUser.setIdentifiersAsAttributes(InsiderUtils.jsonToMap(userIdentitiesJSONObject));
                    }

                    refreshListener.onResult(insiderId);
                    InsiderLogger.log(InsiderLogMessage.refreshIdentity, 4, "New Insider ID: " + insiderId);
                }
            });
        } catch (final Exception e) {
            logException(e);
        }
    }

    String getContentString(String key, String defaultValue, ContentOptimizerDataType expectedValueType) {
        try {
            return ContentOptimizer.getContent(storage, preferences, key, defaultValue, expectedValueType);
        } catch (final Exception e) {
            logException(e);
        }
        return defaultValue;
    }

    /**
     * Returns null while the server has disabled the SDK or when the lookup throws; the result is
     * logged either way.
     */
    Object getDeepLinkData(String deepLinkUrl) {
        if (sdkDisabled) {
            return null;
        }

        Object deepLinkData = null;
        try {
            deepLinkData = storage.getDeepLinkData(deepLinkUrl);
        } catch (final Exception e) {
            logException(e);
        }
        InsiderLogger.log(InsiderLogMessage.getDeepLinkData, 4, deepLinkUrl, String.valueOf(deepLinkData));

        return deepLinkData;
    }

    void setCustomItalicFont(Typeface fontFamily) {
        try {
            InsiderConfig.italicFont = fontFamily;
            InsiderLogger.log(InsiderLogMessage.setCustomItalicFont, 4, String.valueOf(fontFamily));
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Nothing is sent unless a partner name is set, both dates exist and the end is strictly after
     * the start. Dates are turned into whole seconds by integer division, so 1 500 ms becomes 1;
     * the reply is delivered to messageCenterData by RequestManager.
     */
    void getMessageCenterData(Date startDate, Date endDate, int limit, MessageCenterData messageCenterData) {
        if (sdkDisabled || storage == null) {
            return;
        }

        try {
            final JSONObject debugJO = new JSONObject()
                    .put("start_date", startDate)
                    .put("end_date", endDate)
                    .put("limit", limit);
            RemoteLogger.logInfo("message_center", "Message center data requested.", debugJO, "InsiderCore-getMessageCenterData");

            if (InsiderConfig.partnerName.length() == 0 || startDate == null || endDate == null || startDate.equals(endDate) || endDate.before(startDate)) {
                RemoteLogger.logError("message_center", "Dates are not valid.", debugJO, "InsiderCore-getMessageCenterData");
                return;
            }

            final long startDateInSeconds = startDate.getTime() / 1000;
            final long endDateInSeconds = endDate.getTime() / 1000;

            final JSONObject requestBody = storage.buildMessageCenterPayload(startDateInSeconds, endDateInSeconds, limit, insiderUser.getUDID(), insiderUser.getInsiderID());
            InsiderLogger.log(InsiderLogMessage.getMessageCenterData, 4, requestBody);
            requestManager.fetchMessageCenterData(requestBody, messageCenterData);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Same pattern as addProduct for several products at once.
     */
    void addProducts(final InsiderProduct[] products) {
        try {
            InAppAction action = new InAppAction() {
                @Override
                public void execute() {
                    CartActions.addItems(products);
                }
            };

            runInAppActionSafely(action);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Forwards to RecommendationEngine with the shared productHelper; the result reaches the
     * caller only through callback.
     */
    void runRecommendation(int event, String filter, InsiderProduct product, String contentCount, RecommendationEngine.SmartRecommendation callback) {
        try {
            RecommendationEngine.getSmartRecommendation(context, event, filter, contentCount, product, productHelper, callback);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Regular activities become visible only while the SDK is enabled and not disabled, and only
     * when not excluded; null is ignored.
     */
    void onActivityCreated(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            String className = activity.getClass().getSimpleName();
            if (!sdkDisabled && isSdkEnabled() && !isSpecialActivity(className) && !isExcludedActivity(activity)) {
                onActivityVisible(activity);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Runs on the main thread: the current activity's in-app is removed silently, and then the
     * in-app whose name is under inapp_test is shown; a non-String value fails the cast and is
     * logged.
     */
    void showInAppTest(final Map params) {
        try {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (currentActivity != null) {
                            inAppManager.removeInAppSilently(currentActivity.getClass().getSimpleName());
                            inAppManager.showInAppForActivity((String) params.get("inapp_test"), currentActivity);
                        }
                    } catch (final Exception e) {
                        logException(e);
                    }
                }
            });
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Only intents whose data is a valid URL are resolved, following up to five redirects on a
     * background thread.
     */
    void handleIntent(Intent intent) {
        try {
            if (intent != null && intent.getData() != null && URLUtil.isValidUrl(intent.getData().toString())) {
                resolveUniversalLink(intent.getData().toString(), 5);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * A null or empty id changes nothing. On success the pending flag is cleared and the id, the
     * mls attribute and the identifiers are stored on the user before logging.
     */
    private void handleLoginSuccess(String insiderID, InsiderIdentifiers identifiers) {
        try {
            if (insiderID != null && insiderID.length() > 0) {
                preferences.edit().remove(InsiderConstants.IDENTITY_PENDING_KEY).apply();
                insiderUser.setInsiderID(insiderID);
                insiderUser.setUserAttribute("mls", true, IntegrationWizard.attributeSource);
                insiderUser.setIdentifiersForStopPayload(identifiers);
                insiderUser.setIdentifiersAsAttributes(identifiers.getIdentifiers());
                InsiderLogger.log(InsiderLogMessage.login, 4);
                RemoteLogger.logInfo("auth", "Login Successful", "{ 'insider_id': '" + insiderID + "' }", "InsiderCore-identityRequestSuccessHandler");
                InsiderLogger.log(InsiderLogMessage.setUserIdentifierSuccess, 4, insiderID);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * True only when the expected trigger count is at least zero, the in-app has not yet
     * triggered, its trigger type is not "event" and its trigger event is not the session-start
     * event; checkInApp uses this to divert such in-apps away from display.
     */
    private boolean isInAppEligible(final InAppMessage inApp) {
        return inApp.getExpectedTriggerCount() > -1 &&
                !storage.isInAppTriggered(inApp) &&
                !inApp.getTriggerType().equals("event") &&
                !inApp.getTriggerEventName().startsWith(InsiderConstants.SESSION_START_EVENT);
    }

    void trackProduct(InsiderProduct product) {
        try {
            PageVisitTracker.trackProductVisit(storage, product, productHelper);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Needs a valid product and a non-empty sale id. The purchase is stored and saved before the
     * confirmation_page_view event is built with the product summary, and the product helper is
     * notified.
     */
    void trackPurchase(String saleId, InsiderProduct product) {
        try {
            if (product == null ||
                    !product.isProductValid() ||
                    saleId == null ||
                    saleId.length() == 0) {
                return;
            }

            product.setSaleID(saleId);
            storage.addPurchasedProduct(product);
            storage.savePurchases();

            buildProductSummary(product.getProductID(), product.getUnitPrice());
            Map productSummary = product.getProductSummary();
            createEvent("confirmation_page_view").addParameters(productSummary).build();
            productHelper.onItemPurchased(product);
            InsiderLogger.log(InsiderLogMessage.itemPurchased, 4, product.getProductSummary());
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Only one stop payload may be in flight: the permit is given back when its request completes,
     * or at once when nothing is sent. tryAcquire does not block, so a second call while one is
     * running logs a warning and returns without sending anything or calling successListener.
     */
    void postStopData(SessionStopReason reason, StopRequestListener successListener) {
        try {
            if (stopSemaphore.tryAcquire()) {
                // Events built while the stop payload is assembled and sent are buffered until the
                // next session-start response.
                isIntermediaryState = true;
                insiderUser.fillDeviceAttributes(deviceInfo);
                clearSessionState();
                // The session is finalized, the payload built and then storage cleared, so the
                // request carries a snapshot and later events start a fresh session.
                storage.finalizeSession();

                final JSONObject sessionParams = storage.buildStopPayload(insiderUser.getInsiderID(), reason);

                long currentTimestamp = sessionParams.getLong("timestamp");
                if (sessionParams.has("custom_events")) {
                    sessionParams.put("custom_events", filterInvalidEventParams(sessionParams.getJSONArray("custom_events")));
                }

                storage.clearSession();

                // A payload whose timestamp equals the previous stop's is not sent; its permit is
                // returned at once. Example: two stops built within the same timestamp unit send
                // only the first.
                if (currentTimestamp == lastStopTimestamp) {
                    RemoteLogger.logError("error", "Multiple sent stop payload.", "{ 'is_stop_life_cycle': '" + sessionStopped + "', 'stop_payload_running_count': '" + stopPayloadRunningCount + "', 'timestamp': '" + lastStopTimestamp + "' }", "InsiderCore-postStopData");
                    stopSemaphore.release();
                } else {
                    InsiderLogger.log(InsiderLogMessage.sessionStopRequest, 4, String.valueOf(sessionParams));
                    requestManager.sendStopRequest(sessionParams, new StopRequestListener() {
                        @Override
                        public void onComplete() {
                            try {
                                if (successListener != null) {
                                    successListener.onComplete();
                                }
                            } catch (final Exception e) {
                                logException(e);
                            } finally {
                                stopSemaphore.release();
                            }
                        }
                    });
                }

                // Updated even when the duplicate was skipped, so the comparison always uses the
                // latest built payload.
                lastStopTimestamp = currentTimestamp;
                sessionStopped = false;
            } else {
                RemoteLogger.logWarn("warn", "postStopData method is already running, exiting without waiting.", "{}", "InsiderCore-postStopData");
            }
        } catch (final Exception e) {
            logException(e);
            stopSemaphore.release();
        }
    }

    void setAttribute(String key, Object value) {
        try {
            storage.setAttribute(key, value);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Exceptions go into session storage; if that fails, for example before storage exists during
     * construction, the message is written to the local and remote logs instead.
     */
    void logException(Exception exception) {
        try {
            storage.putException(exception);
        } catch (final Exception e) {
            InsiderLogger.log(InsiderLogMessage.exception, 6, exception.getMessage());
            RemoteLogger.logError("exception", "Exception captured.", "{ 'error': '" + exception.getMessage() + "' }", "InsiderCore-putException");
        }
    }

    /**
     * Lets storage read the given keys from the intent; exceptions are logged.
     */
    void processIntent(Intent intent, String... keys) {
        try {
            storage.processIntent(intent, keys);
        } catch (final Exception e) {
            logException(e);
        }
    }

    void updateFromMap(ConcurrentHashMap map) {
        try {
            storage.updateFromMap(map);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Always sends a request, with an empty object when no identifiers are stored. A non-empty id
     * updates the user; an id failing isValidInsiderID is only logged and is still passed to the
     * callback.
     */
    private void refreshInsiderId(final InsiderIdCallback refreshListener) {
        try {
            final String userIdentitiesString = preferences.getString(InsiderConstants.USER_IDENTIFIERS_KEY, "");
            final String json = userIdentitiesString.isEmpty() ? "{}" : userIdentitiesString;
            final JSONObject userIdentitiesJSONObject = new JSONObject(json);

            requestManager.sendIdentityRequest(insiderUser, userIdentitiesJSONObject, new InsiderIdCallback() {
                @Override
                public void onResult(String insiderId) {
                    if (insiderId != null && !insiderId.isEmpty()) {
                        preferences.edit().remove(InsiderConstants.IDENTITY_PENDING_KEY).apply();
                        insiderUser.setInsiderID(insiderId);
                        insiderUser.setIdentifiersForStopPayload(buildIdentifiers(userIdentitiesJSONObject));
                        insiderUser.setIdentifiersAsAttributes(InsiderUtils.jsonToMap(userIdentitiesJSONObject));
                    }

                    if (!InsiderUtils.isValidInsiderID(insiderId)) {
                        RemoteLogger.logInfo("common", "Received corrupted insider_id from ucd.", "{}", "InsiderCore-refreshIdentity");
                    }

                    InsiderLogger.log(InsiderLogMessage.refreshIdentity, 4, "Insider ID: " + insiderId);
                    refreshListener.onResult(insiderId);
                }
            });
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Acts only for event-based removal with a current activity; otherwise nothing happens and
     * externalAction is not run here.
     */
    void removeInAppIfNeeded(boolean isEventBased, InAppAction externalAction) {
        if (sdkDisabled) {
            return;
        }

        try {
            if (currentActivity != null && isEventBased) {
                inAppManager.removeInApp(currentActivity.getClass().getSimpleName(), externalAction);
                InsiderLogger.log(InsiderLogMessage.removeInapp, 4);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Unlike runInAppActionSafely, any active in-app on the current activity is removed first,
     * without checking isRemovable.
     */
    void runInAppAction(InAppAction action) {
        try {
            if (currentActivity != null) {
                String currentActivityName = currentActivity.getClass().getSimpleName();
                if (inAppManager.hasActiveInApp(currentActivityName)) {
                    removeInAppIfNeeded(true, action);
                } else {
                    action.execute();
                }
            }
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * Identifiers are persisted before the request so later refreshes reuse them. An empty reply
     * sets the pending flag, which makes hasStoredIdentifiers true and sends the next session
     * start through an identity request; the listener is called only for a non-empty id.
     */
    private void handleIdentityRequest(final Map userIdentities, final InsiderUser.InsiderIDResult listener) {
        try {
            final JSONObject userIdentitiesJSONObject = new JSONObject(userIdentities);
            preferences.edit().putString(InsiderConstants.USER_IDENTIFIERS_KEY, userIdentitiesJSONObject.toString()).apply();

            requestManager.sendIdentityRequest(insiderUser, userIdentitiesJSONObject, new InsiderIdCallback() {
                @Override
                public void onResult(final String insiderId) {
                    if (insiderId != null && insiderId.length() > 0) {
                        if (listener != null)
                            listener.insiderIDResult(insiderId);
                    } else {
                        preferences.edit().putBoolean(InsiderConstants.IDENTITY_PENDING_KEY, true).apply();
                    }
                }
            });
        } catch (final Exception e) {
            logException(e);
        }
    }

    private void buildProductSummary(String productID, double totalAmount) {
        new HashMap<>().put("product_id", productID);
    }

    /**
     * Stores the bold typeface in shared config; it is logged via its string form.
     */
    void setCustomBoldFont(Typeface fontFamily) {
        try {
            InsiderConfig.boldFont = fontFamily;
            InsiderLogger.log(InsiderLogMessage.setCustomBoldFont, 4, String.valueOf(fontFamily));
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Runs on a new thread and follows up to redirectTimeLimit 301/302 responses by hand, with 5 s
     * connect and read timeouts. Any Location header replaces the URL before the status is
     * checked. Example: A redirects to B, which answers 200, so B is checked after one counted
     * redirect. A failure, such as a 4xx making getInputStream throw, stops with the last URL; it
     * is stored only when valid and flagged isIns=1.
     */
    private void resolveUniversalLink(String url, int redirectTimeLimit) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String linkUrl = url;
                int redirectCount = 0;
                HttpURLConnection conn = null;

                while (redirectCount < redirectTimeLimit) {
                    try {
                        final URL url = new URL(linkUrl);
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setRequestMethod("GET");
                        conn.setInstanceFollowRedirects(false);
                        conn.connect();
                        conn.getInputStream();
                        if (conn.getHeaderField("Location") != null) {
                            linkUrl = conn.getHeaderField("Location");
                        }
                        final boolean isRedirect = (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) ||
                                (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP);

                        conn.disconnect();

                        if (!isRedirect) {
                            break;
                        }

                        redirectCount++;
                    } catch (final Exception e) {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        break;
                    }
                }
                if (URLUtil.isValidUrl(linkUrl) && hasInsiderQueryFlag(linkUrl)) {
                    storage.setUniversalLink(linkUrl);
                    InsiderLogger.log(InsiderLogMessage.universalLinkHasBeenSet, 4, linkUrl);
                }
            }
        }).start();
    }

    /**
     * The id held before the request is compared with the new one: a change triggers another
     * identity refresh whose result IdentityTask applies as the login, while an unchanged id is
     * applied directly and passed to the listener.
     */
    void setUserIdentifier(final InsiderIdentifiers identifiers, final InsiderUser.InsiderIDResult listener) {
        try {
            final String currentInsiderId = insiderUser.getInsiderID();

            handleIdentityRequest(identifiers.getIdentifiers(), new InsiderUser.InsiderIDResult() {
                @Override
                public void insiderIDResult(final String newInsiderId) {
                    if (!currentInsiderId.equals(newInsiderId)) {
                        refreshInsiderId(new IdentityTask(InsiderCore.this, newInsiderId, identifiers, listener));
                    } else {
                        handleLoginSuccess(newInsiderId, identifiers);
                        if (listener != null) {
                            listener.insiderIDResult(newInsiderId);
                        }
                    }
                }
            });
        } catch (final Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * Special activities are skipped; for others the screen is prepared before any pending in-app
     * for that class name is shown.
     */
    void showInAppOnActivity(Activity activity, InAppAction processor) {
        try {
            if (sdkDisabled) {
                return;
            }

            if (activity == null) {
                return;
            }

            String className = activity.getClass().getSimpleName();
            if (!isSpecialActivity(className)) {
                ScreenHelper.prepareActivity(activity);
                inAppManager.showPendingInApp(className, processor);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Same pattern as addProduct: runs the cart update through runInAppActionSafely.
     */
    void updateProducts(final InsiderProduct[] products) {
        try {
            InAppAction action = new InAppAction() {
                @Override
                public void execute() {
                    CartActions.updateItems(products);
                }
            };

            runInAppActionSafely(action);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Same pattern as addProduct: runs the cart removal through runInAppActionSafely.
     */
    void removeProductIds(final String[] productIDs) {
        try {
            InAppAction action = new InAppAction() {
                @Override
                public void execute() {
                    CartActions.removeItems(productIDs);
                }
            };
            runInAppActionSafely(action);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * The saved payload is removed before parsing and sending, so it is sent at most once even if
     * the request or parsing fails.
     */
    private void restoreSavedGdprConsent() {
        try {
            final String storedConsentData = preferences.getString("saved_gdpr_consent", "");
            preferences.edit().remove("saved_gdpr_consent").apply();

            final JSONObject userData = InsiderUtils.parseJSON(storedConsentData);
            if (userData == null) {
                return;
            }
            requestManager.sendConsentRequest(userData);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Same one-shot handling as restoreSavedGdprConsent for the saved mobile consent payload.
     */
    private void restoreSavedMobileGdprConsent() {
        try {
            final String storedMobileData = preferences.getString("saved_mobile_gdpr_consent", "");
            preferences.edit().remove("saved_mobile_gdpr_consent").apply();

            final JSONObject mobileUserData = InsiderUtils.parseJSON(storedMobileData);
            if (mobileUserData == null) {
                return;
            }

            requestManager.sendConsentRequest(mobileUserData);
        } catch (final Exception e) {
            logException(e);
        }
    }

    // Debug mode check
    private void startDebugModeCheck() {
        // The flag is read on a separate thread, so code run right after construction may still
        // see the earlier debugMode value.
        try {
            final Thread thread = new Thread(() -> {
                try {
                    InsiderConfig.debugMode = preferences.getBoolean("debug_mode", false);
                } catch (final Exception e) {
                    logException(e);
                }
            });
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } catch (final Exception e) {
            logException(e);
        }
    }

    // Handle pending intent after initialization
    private void handlePendingIntent() {
        // The static intent is cleared after handling, so a later instance does not process it
        // again.
        try {
            if (pendingIntent != null) {
                handleIntent(pendingIntent);
                pendingIntent = null;
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * A pending identity flag or an invalid stored id sends an identity request before the session
     * starts; otherwise the session starts directly. Example: a freshly generated valid id with no
     * pending flag skips the identity request.
     */
    private void startSessionIfNeeded() {
        try {
            if (hasStoredIdentifiers() || !InsiderUtils.isValidInsiderID(insiderUser.getInsiderID())) {
                fetchAndStartSession(SessionStartReason.SESSION_START_REQUEST_REASON_SESSION_START);
            } else {
                startSession(SessionStartReason.SESSION_START_REQUEST_REASON_SESSION_START);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    // SDK Session Management
    private void startSdkSession() {
        // inAppManager is reset even when the SDK is off. Saved identifiers are restored for the
        // stop payload only when no identity request is pending. The start request is
        // asynchronous, so the start time taken from elapsedRealtime, which ignores wall-clock
        // changes, is set right after it begins.
        try {
            inAppManager.reset();
            if (!sdkDisabled && isSdkEnabled()) {
                final JSONObject userIdentitiesJSONObject = new JSONObject(preferences.getString(InsiderConstants.USER_IDENTIFIERS_KEY, "{}"));
                final HashMap<String, Object> decodedMap = InsiderUtils.jsonToMap(userIdentitiesJSONObject);
                if (!decodedMap.isEmpty() && !hasStoredIdentifiers()) {
                    insiderUser.setSavedIdentifiersForStopPayload(decodedMap);
                }
                insiderUser.fillDeviceAttributes(deviceInfo);
                startSessionIfNeeded();
                storage.setSessionStartTime(SystemClock.elapsedRealtime());
                InsiderConfig.locationAvailable = InsiderUtils.isLocationAvailable(context);
                InsiderConfig.sessionStartHandled = false;

                if (InsiderConfig.geofenceEnabled && InsiderConfig.locationAvailable) {
                    InsiderLogger.log(InsiderLogMessage.startTrackingGeofence, 4);
                    startGeofence();

                }

                showIntegrationWizard();

                RemoteLogger.logInfo("lifecycle", "startSDKSession", "{}", "InsiderCore-startSDKSession");
                stopPayloadRunningCount = 0;
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Drains the static queue oldest first, building each name as an event through the public
     * Insider instance.
     */
    static void sendQueuedEvents() {
        while (!queuedEvents.isEmpty()) {
            Insider.Instance.tagEvent((String) queuedEvents.remove(0)).build();
        }
    }

    /**
     * Needs a current activity. When it is excluded or the internal browser is open, the
     * session-start name is queued for onActivityVisible instead of being built now.
     */
    private void sendSessionStartDetails() {
        try {
            if (currentActivity == null) {
                return;
            }

            if (isExcludedActivity(currentActivity) || InsiderConfig.internalBrowserOpen) {
                queuedEvents.add(InsiderConstants.SESSION_START_EVENT);
            } else {
                createEvent(InsiderConstants.SESSION_START_EVENT).build();
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * The stored id is removed and a newly generated one is set at once, so the user always has an
     * id.
     */
    private void removeCachedInsiderId() {
        try {
            preferences.edit().remove("insider_id").apply();
            insiderUser.setInsiderID(InsiderUtils.generateInsiderID(context));
            InsiderLogger.log(InsiderLogMessage.removeCachedInsiderID, 4);
        } catch (final Exception e) {
            logException(e);
        }
    }

    private void removeLatestSessionData() {
        try {
            preferences.edit().remove(StorageKey.STORED_LATEST_SESSION_DATA.getKey()).apply();
            InsiderLogger.log(InsiderLogMessage.latestSessionDataRemoved, 4);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Clears storage and the cached id, geofences, the integration wizard, the stored identity,
     * partner and data keys, the cached data key and the in-app state; the partner name in
     * InsiderConfig is left to the caller.
     */
    void resetSdkData() {
        try {
            storage.clear();
            removeCachedInsiderId();
            InsiderGeofence.removeGeofences();
            IntegrationWizard.reset();
            preferences.edit().remove(InsiderConstants.IDENTITY_PENDING_KEY).remove(InsiderConstants.PARTNER_NAME_KEY).remove(InsiderConstants.STORED_DATA_KEY).apply();
            cachePreferences.edit().remove(InsiderConstants.CACHED_DATA_KEY).apply();
            inAppManager.reset();
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Like startSdkSession, but it also registers the push token and does not reset inAppManager,
     * restore saved identifiers or reset the stop counter.
     */
    void restartSession() {
        try {
            if (!sdkDisabled && isSdkEnabled()) {
                insiderUser.fillDeviceAttributes(deviceInfo);
                registerPushToken();
                startSessionIfNeeded();
                storage.setSessionStartTime(SystemClock.elapsedRealtime());
                InsiderConfig.locationAvailable = InsiderUtils.isLocationAvailable(context);
                if (InsiderConfig.geofenceEnabled && InsiderConfig.locationAvailable) {
                    InsiderLogger.log(InsiderLogMessage.startTrackingGeofence, 4);
                    startGeofence();
                }
                showIntegrationWizard();
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Sends the in-memory flag, which may differ from the stored one if set before isSdkEnabled
     * first loaded it.
     */
    void sendGdprConsent() {
        try {
            requestManager.sendConsentRequest(storage.buildConsentPayload("gdpr_consent", gdprConsent, insiderUser.getUDID(), insiderUser.getInsiderID()));
        } catch (final Exception e) {
            logException(e);
        }
    }

    void sendMobileAppAccess() {
        try {
            requestManager.sendConsentRequest(storage.buildConsentPayload("mobile_gdpr_consent", mobileGdprConsent, insiderUser.getUDID(), insiderUser.getInsiderID()));
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Only the presence of the pending key counts, not its value; the key is removed whenever an
     * identity is applied.
     */
    boolean hasStoredIdentifiers() {
        boolean containsIdentifiers = false;

        try {
            containsIdentifiers = preferences.contains(InsiderConstants.IDENTITY_PENDING_KEY);
        } catch (final Exception e) {
            logException(e);
        }

        return containsIdentifiers;
    }

    void clearInAppCache() {
        try {
            InAppCache.clear();
        } catch (final Exception e) {
            logException(e);
        }
    }

    // SDK Lifecycle Management
    void endCurrentSession() {
        try {
            if (storage != null) {
                if (currentActivity != null) {
                    inAppManager.removeInApp(currentActivity.getClass().getSimpleName(), null);
                }
                stopPayloadRunningCount++;
                postStopData(SessionStopReason.SESSION_STOP_REQUEST_REASON_SESSION_STOP, null);
                currentActivity = null;
                //Cancel all pending callbacks, such as in-app and other Runnable tasks.
                mainHandler.removeCallbacksAndMessages(null);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Saves the stop payload as it would be now, so it survives process death; endSession removes
     * it. Unlike a real stop, in-app data is collected with the flag false and storage is not
     * cleared.
     */
    void storeSessionData() {
        try {
            if (!isIntermediaryState && !sdkDisabled && isSdkEnabled()) {
                insiderUser.fillDeviceAttributes(deviceInfo);
                storage.setInAppData(inAppManager.collectInAppData(false));

                final JSONObject sessionParams = storage.buildStopPayload(insiderUser.getInsiderID(), SessionStopReason.SESSION_STOP_REQUEST_REASON_SESSION_STOP);
                preferences.edit().putString(StorageKey.STORED_LATEST_SESSION_DATA.getKey(), sessionParams.toString()).apply();
                InsiderLogger.log(InsiderLogMessage.sessionDataStored, 4);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Runs CartActions.clearItems through runInAppActionSafely, so it needs a current activity and
     * first removes a removable in-app.
     */
    void requestSessionEnd() {
        try {
            InAppAction action = new InAppAction() {
                @Override
                public void execute() {
                    CartActions.clearItems();
                }
            };
            runInAppActionSafely(action);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Passes the storage to ViewTracker.trackDefaultView; exceptions are logged.
     */
    void clearCachedData() {
        try {
            ViewTracker.trackDefaultView(storage);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Initialization uses currentActivity as it is at call time, which may be null.
     */
    void startGeofence() {
        try {
            if (!shouldInitGeofence()) {
                return;
            }

            InsiderGeofence.initialize(context, currentActivity);

        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * The first call loads both flags (and may start the consent fetch); later calls return the
     * cached pair. Example: stored gdpr true and mobile false gives false.
     */
    boolean isSdkEnabled() {
        if (!gdprChecked) {
            gdprChecked = true;
            gdprConsent = checkGdprConsent();
            mobileGdprConsent = checkMobileAppAccess();
        }

        return gdprConsent && mobileGdprConsent;
    }

    boolean isSdkDisabled() {
        return sdkDisabled;
    }

    /**
     * Disables the current activity's in-app through InAppManager with the fixed value 9, rather
     * than removing it.
     */
    void removeInAppSilently() {
        if (sdkDisabled) {
            return;
        }

        try {
            if (currentActivity != null) {
                inAppManager.disableInApp(currentActivity.getClass().getSimpleName(), 9);
                InsiderLogger.log(InsiderLogMessage.disableBlockedInapp, 4);
            }
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Removes the current activity's in-app without the event-based path; nothing happens with no
     * activity or while disabled.
     */
    void removeInApp() {
        if (sdkDisabled) {
            return;
        }

        try {
            if (currentActivity == null) {
                return;
            }
            inAppManager.removeInAppSilently(currentActivity.getClass().getSimpleName());
            InsiderLogger.log(InsiderLogMessage.removeInappSilently, 4);
        } catch (final Exception e) {
            logException(e);
        }
    }

    /**
     * Posted by checkInApp with the in-app's delay; it runs on the main thread, so currentActivity
     * may differ from when it was posted. A frequency-capped in-app is only logged; otherwise it
     * opens the in-app activity when required and allowed, or shows the in-app on the current
     * activity.
     */
    private class InAppRunnable implements Runnable {
        private final InAppMessage inAppMessage;
        private final InsiderEvent event;

        InAppRunnable(InAppMessage inAppMessage, InsiderEvent event) {
            this.inAppMessage = inAppMessage;
            this.event = event;
        }

        @Override
        public void run() {
            try {
                if (inAppManager.isFrequencyCapped(inAppMessage, cachePreferences)) {
                    RemoteLogger.logInfo("inapp",
                            InAppStatus.FREQUENCY_IS_CAPPED.getMessage(),
                            new JSONObject()
                                    .put("inapp_id", inAppMessage.getInAppId())
                                    .put("variant_id", inAppMessage.getVariantId())
                                    .put("activity_name", currentActivity.getClass().getSimpleName()),
                            "InsiderCore-Runnable");
                    return;
                }

                if (inAppMessage.requiresNewActivity() && inAppManager.canOpenActivity(currentActivity)) {
                    InsiderUtils.startActivity(currentActivity, InsiderConstants.INAPP_ACTIVITY, event, true);
                    RemoteLogger.logError("inapp",
                            "Opened new activity for Inapp.",
                            "{ 'inapp_id': '" + inAppMessage.getInAppId() + "', 'variant_id': '" + inAppMessage.getVariantId() + "'}",
                            "InappRunnable-run");
                } else {
                    showInApp(event);
                }
            } catch (final Exception e) {
                logException(e);
            }
        }
    }

    /**
     * Its mode depends on the constructor: with a start reason it starts a session, and without
     * one it applies the login with the id it receives and notifies the listener.
     */
    private static class IdentityTask implements InsiderIdCallback {

        private final SessionStartReason reason;
        private final InsiderUser.InsiderIDResult listener;
        private final InsiderCore core;
        private InsiderIdentifiers identifiers;
        private String insiderId;

        IdentityTask(InsiderCore core, SessionStartReason reason) {
            this.core = core;
            this.reason = reason;
            this.listener = null;
        }

        IdentityTask(InsiderCore core, String insiderId, InsiderIdentifiers userIdentifiers, InsiderUser.InsiderIDResult listener) {
            this.core = core;
            this.insiderId = insiderId;
            this.identifiers = userIdentifiers;
            this.listener = listener;
            this.reason = null;
        }

        @Override
        public void onResult(String insiderId) {
            if (reason != null) {
                //From start session
                core.startSession(reason);
            } else {
                //From set user identifier
                core.handleLoginSuccess(insiderId, identifiers);

                if (listener != null) {
                    listener.insiderIDResult(insiderId);
                }
            }
        }
    }
}
