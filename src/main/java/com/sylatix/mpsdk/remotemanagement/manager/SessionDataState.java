package com.sylatix.mpsdk.remotemanagement.manager;

/**
 * Where the handler stands in getting session data from CMS-D: none, a session request sent, the
 * request accepted and the notification awaited, or session data delivered.
 */
public enum SessionDataState {
    SESSION_DATA_NOT_AVAILABLE,
    REQUESTING_SESSION_DATA,
    WAITING_FOR_SESSION_DATA,
    SESSION_DATA_AVAILABLE
}
