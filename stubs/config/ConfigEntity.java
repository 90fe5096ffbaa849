// Stand-in for the MoEngage SDK's internal remote-config entity (not served; named in the app's
// app.storage.LocalStorage interface only).
package config;

public class ConfigEntity {
}
