// Stand-in for the support library's local broadcast manager, which this app names only as a
// field type.
package android.support.v4.content;

/**
 * Empty here, unlike the support library's class, which offers getInstance and broadcast methods.
 */
public final class LocalBroadcastManager {
}
