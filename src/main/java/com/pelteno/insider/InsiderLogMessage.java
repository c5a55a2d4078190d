/*
 * Names of the SDK's log entries. InsiderLogger prints a constant's name exactly as written, so
 * renaming one changes the log output.
 */
package com.pelteno.insider;

/** What the SDK logs; InsiderLogger prints the name with the values logged with it. */
enum InsiderLogMessage {
    checkGDPRConsent, checkMobileAppAccess, setGDPRConsent, setMobileAppAccess,
    enableCarrierCollection, enableIpCollection, enableLocationCollection,
    getPushToken, noActiveServiceProvider,
    sessionStartRequest, sessionStartResponse, sessionStartResponseError, sessionStopRequest,
    reinitSessionStopCompleted, sessionDataStored, latestSessionDataRemoved,
    retriedQueuedRequests, finishedRetriedRequests,
    tagEvent, tagEventWithParameters, createNewProduct, itemPurchased,
    refreshIdentity, login, setUserIdentifierSuccess, removeCachedInsiderID,
    getDeepLinkData, universalLinkHasBeenSet, getMessageCenterData, startTrackingGeofence,
    setCustomRegularFont, setCustomItalicFont, setCustomBoldFont,
    removeInapp, removeInappSilently, disableBlockedInapp,
    /**
     * InsiderUtils.sendRequest logs failed requests under this name at priority 5 (Log.WARN), so
     * they print even outside debug mode.
     */
    exception
}
