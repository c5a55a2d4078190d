/*
 * Tracks in-app banners per activity and picks the template to show for an event or activity.
 * Templates come from InAppCache, filled by setInApps; findInApp and showInAppForActivity choose
 * one and skip disabled IDs, then show adds a TextView at the bottom of the activity's content
 * view, records it in active, banners and shown, and sets InAppState.isShowing.
 * removeInAppSilently, disableInApp and reset take banners down and recompute or clear that flag.
 * disableInApp only persists disabled IDs after loadState has supplied the preferences.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * In-app message state: the session's templates (InAppCache), the in-app shown on each activity
 * (by simple name), those disabled (kept in the "Insider" preferences from loadState) and those
 * shown, and the event values the messages' placeholders take. An in-app is shown as a banner
 * over the activity's content; tapping it removes it.
 */
class InAppManager {
    /**
     * Keyed by the activity's simple class name, so two instances of one activity class share a
     * single slot.
     */
    private final Map<String, InAppMessage> active = new HashMap<>();
    /**
     * The banner added for each activity name, kept so it can be detached from its parent later.
     */
    private final Map<String, View> banners = new HashMap<>();
    private final Set<String> disabled = new HashSet<>();
    /**
     * In-app IDs in the order shown; an ID shown twice appears twice.
     */
    private final JSONArray shown = new JSONArray();
    /**
     * Merged by updateEventValues; a later value for the same key overwrites the earlier one.
     */
    private final JSONObject eventValues = new JSONObject();
    /**
     * Null until loadState runs.
     */
    private SharedPreferences preferences;
    private Activity activity;

    /** The in-apps shown and disabled, for the stop payload; final data also starts the lists over. */
    synchronized JSONObject collectInAppData(boolean finalData) {
        JSONObject data = new JSONObject();
        try {
            // shown is copied through its string form, so clearing it below leaves the returned
            // array intact.
            data.put("shown", new JSONArray(shown.toString())).put("disabled", new JSONArray(disabled));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (finalData) {
            // Entries are removed one by one from the front until the array is empty; disabled is
            // not cleared.
            while (shown.length() > 0) {
                shown.remove(0);
            }
        }
        return data;
    }

    synchronized void setActivity(Activity activity) {
        this.activity = activity;
    }

    void loadState(SharedPreferences preferences) {
        synchronized (this) {
            this.preferences = preferences;
            // Adds to the in-memory set rather than replacing it, so IDs disabled earlier in this
            // process stay disabled.
            disabled.addAll(preferences.getStringSet("disabled_inapps", new HashSet<>()));
        }
    }

    void setInApps(JSONArray inApps) throws Exception {
        // The cache is emptied first, so the new list replaces the old. If an entry is not a JSON
        // object, the exception propagates and the templates before it stay cached.
        InAppCache.clear();
        for (int i = 0; i < inApps.length(); i++) {
            InAppCache.IN_APPS.add(new InAppMessage(inApps.getJSONObject(i)));
        }
    }

    synchronized void updateEventValues(JSONObject values) throws Exception {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            eventValues.put(key, values.get(key));
        }
    }

    /** The enabled event-triggered in-app for the event, or null. */
    synchronized InAppMessage findInApp(InsiderEvent event) {
        for (InAppMessage inApp : InAppCache.IN_APPS) {
            // Returns the first match in cache order; the trigger type must be exactly "event" and
            // names compare case-sensitively.
            if ("event".equals(inApp.getTriggerType()) && inApp.getTriggerEventName().equals(event.getName()) && !disabled.contains(inApp.getInAppId())) {
                return inApp;
            }
        }
        return null;
    }

    InAppMessage findPendingInApp(InsiderEvent event) {
        // Ignores the event and returns only the test in-app, or null when none is set.
        return InAppState.testInApp;
    }

    void showInApp(InsiderEvent event, Activity activity) {
        // A test in-app takes priority over any match; with neither, isShowing is cleared.
        InAppMessage inApp = InAppState.testInApp != null ? InAppState.testInApp : findInApp(event);
        if (inApp != null) {
            show(inApp, activity);
        } else {
            InAppState.isShowing = false;
        }
    }

    /** Shows the in-app whose ID is key, or the one triggered by the activity named key. */
    void showInAppForActivity(String key, Activity activity) {
        for (InAppMessage inApp : InAppCache.IN_APPS) {
            // An ID match wins whatever its trigger type or disabled state, while an activity
            // match must be enabled; the first hit in cache order is shown.
            if (inApp.getInAppId().equals(key) || ("activity".equals(inApp.getTriggerType()) && inApp.getTriggerEventName().equals(key) && !isDisabled(inApp.getInAppId()))) {
                show(inApp, activity);
                return;
            }
        }
    }

    /** Shows the test in-app on the current activity when it is the one named, then runs processor. */
    void showPendingInApp(String className, InAppAction processor) {
        Activity current;
        synchronized (this) {
            // The activity is read under the lock, but show and the processor run outside it.
            current = activity;
        }
        // Only the simple class name is compared, so a same-named class in another package also
        // matches.
        if (InAppState.testInApp != null && current != null && current.getClass().getSimpleName().equals(className)) {
            show(InAppState.testInApp, current);
        }
        // The processor runs whether or not the test in-app was shown.
        if (processor != null) {
            processor.execute();
        }
    }

    private synchronized boolean isDisabled(String inAppId) {
        return disabled.contains(inAppId);
    }

    synchronized boolean hasActiveInApp(String activityName) {
        return active.containsKey(activityName);
    }

    synchronized boolean isRemovable(String activityName) {
        InAppMessage inApp = active.get(activityName);
        return inApp != null && inApp.isRemovable();
    }

    synchronized void removeInAppSilently(String activityName) {
        active.remove(activityName);
        View banner = banners.remove(activityName);
        // Only a banner still attached to a view group is detached; one already removed is just
        // forgotten.
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        // isShowing stays true while any other activity still has an in-app recorded.
        InAppState.isShowing = !active.isEmpty();
    }

    /** Removes the activity's in-app, then runs the action. */
    void removeInApp(String activityName, InAppAction action) {
        removeInAppSilently(activityName);
        if (action != null) {
            action.execute();
        }
    }

    /** Removes the activity's in-app and keeps it from showing again. reason is only logged. */
    synchronized void disableInApp(String activityName, int reason) {
        InAppMessage inApp = active.get(activityName);
        if (inApp != null) {
            disabled.add(inApp.getInAppId());
            // Without loadState there are no preferences, so the ID is disabled only in memory.
            if (preferences != null) {
                preferences.edit().putStringSet("disabled_inapps", new HashSet<>(disabled)).apply();
            }
            InsiderLogger.log(InsiderLogMessage.disableBlockedInapp, 4, inApp.getInAppId(), reason);
        }
        // Runs even when nothing was active for the name, which still recomputes isShowing.
        removeInAppSilently(activityName);
    }

    /** Whether the in-app has been shown as often as its cap allows; otherwise this showing is counted. */
    boolean isFrequencyCapped(InAppMessage inApp, SharedPreferences cachePreferences) {
        String key = "inapp_shown_" + inApp.getInAppId();
        int count = cachePreferences.getInt(key, 0);
        // With a cap of 3, counts 0, 1 and 2 pass and are stored as 1, 2 and 3; at count 3 it
        // returns true without counting. A cap of 0 or less never caps but still counts.
        if (inApp.getFrequencyCap() > 0 && count >= inApp.getFrequencyCap()) {
            return true;
        }
        cachePreferences.edit().putInt(key, count + 1).apply();
        return false;
    }

    boolean canOpenActivity(Activity activity) {
        // Only the activity ActivityTracker last recorded qualifies; a finishing one, or one its
        // weak reference no longer holds, does not.
        return activity != null && !activity.isFinishing() && activity == ActivityTracker.current();
    }

    synchronized void reset() {
        active.clear();
        for (View banner : banners.values()) {
            if (banner != null && banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
        }
        banners.clear();
        InAppState.isShowing = false;
        // The test in-app is dropped too, so a later showInApp falls back to matching.
        InAppState.testInApp = null;
    }

    private void show(InAppMessage inApp, Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content view nothing is added.
        if (content == null) {
            InAppState.isShowing = false;
            return;
        }
        String name = activity.getClass().getSimpleName();
        TextView banner = new TextView(activity);
        banner.setText(fill(inApp.getMessage()));
        banner.setTypeface(InsiderConfig.regularFont);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xCC000000);
        // These values are raw pixels.
        banner.setPadding(32, 32, 32, 32);
        // Captures the name rather than the activity, so a click removes whatever in-app is active
        // under that name at that moment.
        banner.setOnClickListener(v -> removeInApp(name, null));
        synchronized (this) {
            // Any earlier banner under this name is removed first, keeping at most one banner per
            // activity name.
            removeInAppSilently(name);
            content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            active.put(name, inApp);
            banners.put(name, banner);
            shown.put(inApp.getInAppId());
            InAppState.isShowing = true;
        }
    }

    private synchronized String fill(String message) {
        for (Iterator<String> keys = eventValues.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Each {{key}} becomes the value's string form: with eventValues {"price": 10}, "Now
            // {{price}}" becomes "Now 10". Placeholders with no value stay as written.
            message = message.replace("{{" + key + "}}", eventValues.optString(key));
        }
        return message;
    }
}
