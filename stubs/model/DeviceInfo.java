// Stand-in for the MoEngage SDK's internal DeviceInfo model (not served; named in the app's
// app.storage.LocalStorage interface only).
package model;

public class DeviceInfo {
}
