// Stand-in for the MoEngage SDK's internal sync response model (not served; named in the app's
// app.storage.LocalStorage interface only).
package response;

public class SyncResponse {
}
