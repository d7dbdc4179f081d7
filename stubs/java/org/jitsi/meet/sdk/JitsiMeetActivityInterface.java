/*
 * Stand-in for JitsiMeetActivityInterface of the Jitsi Meet SDK (Jitsi's own repository only): what
 * the app's conference activity implements so the conference can ask for permissions, as React's
 * PermissionAwareActivity (served with react-android) describes.
 */
package org.jitsi.meet.sdk;

import com.facebook.react.modules.core.PermissionAwareActivity;

public interface JitsiMeetActivityInterface extends PermissionAwareActivity {
}
