// Stand-in for the MoEngage SDK's internal RequestSource model (not served; named in the app's
// app.storage.LocalStorage interface only).
package model;

public class RequestSource {
}
