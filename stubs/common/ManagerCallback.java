// Stand-in for Material's SnackbarManager.Callback: how the manager shows and dismisses one snackbar.
package common;

public interface ManagerCallback {
    void show();

    void dismiss(int event);
}
