// Stand-in for the MoEngage SDK's internal RequestData model (not served; named in the app's
// app.storage.LocalStorage interface only).
package model;

public class RequestData {
}
