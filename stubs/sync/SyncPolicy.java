// Stand-in for the MoEngage SDK's internal sync policy model (not served; named in the app's
// app.storage.LocalStorage interface only).
package sync;

public class SyncPolicy {
}
