/*
 * Receives runtime permission results; each implementer decides what the returned boolean means.
 */
package chat.list.load;

public interface PermissionResultCallback {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
