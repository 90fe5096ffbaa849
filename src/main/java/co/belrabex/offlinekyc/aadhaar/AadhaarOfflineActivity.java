/*
 * Hosts an offline Aadhaar KYC flow in one activity: it places an OfflineFragment in its frame and
 * relays the outcome to the caller's callbacks. Callers go through start, which stores the config,
 * callbacks and branding flag in static fields before launching. onCreate reads those statics, so
 * start must run before the activity is created. Outcomes arrive through the OfflineResultListener
 * methods and the back button; each reports to resultCallback if one is set, and the listener
 * methods then finish the activity. The config is saved to and restored from instance state so the
 * toolbar and help menu settings survive recreation.
 */
package co.belrabex.offlinekyc.aadhaar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.obdetra.android.R;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kyc.offline.aadhaar.ui.fragment.listener.OfflineResultListener;
import kyc.offline.aadhaar.util.LastModifiedComparator;
import kyc.offline.aadhaar.util.LaunchToken;
import androidx.appcompat.content.res.AppCompatResources;

public class AadhaarOfflineActivity extends AppCompatActivity
    implements OfflineResultListener {
  /**
   * Static so that start can hand them over to onCreate, which builds the fragment from them.
   */
  public static ResultCallback resultCallback;
  public static ErrorCallback errorCallback;
  public static OfflineConfig config;
  public static boolean brandingEnabled;
  public Toolbar toolbar;

  public static void start(
      Context context,
      OfflineConfig configIn,
      ResultCallback resultCallbackIn,
      ErrorCallback errorCallbackIn,
      String callerId,
      boolean brandingEnabledIn) {
    brandingEnabled = brandingEnabledIn;
    config = configIn;
    resultCallback = resultCallbackIn;
    errorCallback = errorCallbackIn;
    // Launch is allowed only when callerId equals LaunchToken.token; otherwise it throws, though
    // the static fields above have already been set.
    if (callerId != null && callerId.equals(LaunchToken.token)) {
      Intent intent = new Intent(context, AadhaarOfflineActivity.class);
      // If an instance is already in the task, the activities above it are removed rather than
      // another copy being stacked on top.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
    } else {
      throw new UnsupportedOperationException(
          "Please use the right ways to call this activity");
    }
  }

  /** The start under its obfuscated name, taking the obfuscated config and callbacks. */
  public static void b0(Context context, a configIn, d_2 resultCallbackIn, c_2 errorCallbackIn, String callerId,
      boolean brandingEnabledIn) {
    // Converts the config with toConfig and delegates, so the same token check applies.
    start(context, configIn.toConfig(), resultCallbackIn, errorCallbackIn, callerId, brandingEnabledIn);
  }

  @Override
  public void onResult(
      OfflineResult offlineResult) {
    // Builds a fresh result carrying only code and message and reports it through onFailure; the
    // activity finishes even when no callback is set.
    OfflineResult offlineResultRet = new OfflineResult();
    offlineResultRet.code = offlineResult.code;
    offlineResultRet.message = offlineResult.message;
    if (resultCallback != null) {
      resultCallback.onFailure(offlineResultRet);
    }
    finish();
  }

  @Override
  public void onSuccess(JSONObject result) {
    if (resultCallback != null) {
      resultCallback.onSuccess(result);
    }
    finish();
  }

  public long startTime;
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Collect the .zip files in Downloads modified before now, newest order via the comparator
    if (requestCode == 901) {
      // Upper time bound: only files modified strictly before this moment are kept.
      startTime = System.currentTimeMillis();

      File baseDir = new File(Environment
          .getExternalStorageDirectory() + File.separator +
          Environment.DIRECTORY_DOWNLOADS);
      File[] files = baseDir.listFiles();
      // listFiles returns null when the directory is missing or unreadable; the method then
      // returns with nothing collected.
      if (files == null) {
        return;
      }
      List<File> baseDirList =
          Arrays.asList(files);

      // With stopTime at 0, the lower bound admits any file with a positive modification time.
      long stopTime = 0;
      ArrayList<File> filesList = new ArrayList<>();
      for (File file : baseDirList) {
        if (stopTime < file.lastModified() &&
            startTime > file.lastModified() &&
            file.getPath().endsWith(".zip")) {
          filesList.add(file);
        }
      }
      // Timestamps are read once here and handed to the comparator, so the sort works on the
      // values captured at this point.
      Map<File, Long> fileLastModifiedMap = new HashMap<>();
      for (File file : filesList) {
        fileLastModifiedMap.put(file, file.lastModified());
      }
      Collections.sort(filesList,
          new LastModifiedComparator(fileLastModifiedMap));
    }
  }

  @Override
  public void onBackPressed() {
    OfflineResult errorResult = new OfflineResult();
    // Reports a failure with code 3 and no message, then lets normal back handling close the
    // activity.
    errorResult.code = 3;
    if (resultCallback != null) {
      resultCallback.onFailure(errorResult);
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_aadhaar_offline);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

    // The fragment is added only on a fresh start; on recreation the fragment manager restores it,
    // and config is reloaded from the saved bundle.
    if (savedInstanceState == null) {
      // Create a new Fragment to be placed in the activity layout
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.frame_layout,
          new OfflineFragment(this, errorCallback,
              resultCallback, config, brandingEnabled), null);
      // Allowing state loss avoids an exception if state was already saved, at the risk of this
      // transaction being dropped.
      transaction.commitAllowingStateLoss();
    } else {
      config = (OfflineConfig) savedInstanceState.getSerializable("config");
    }
    // config must be non-null here; it comes either from start or from the saved bundle.
    if (config.showToolbar) {
      toolbar.setVisibility(View.VISIBLE);
      appBarLayout.setVisibility(View.VISIBLE);

      toolbar.setNavigationIcon(
          AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_close));

      if (!TextUtils.isEmpty(config.toolbarTitle)) {
        toolbar.setTitle(config.toolbarTitle);
      }

      setSupportActionBar(this.toolbar);
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }
    } else {
      toolbar.setVisibility(View.GONE);
      appBarLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.aadhaar_offline_menu, menu);
    // The help item's visibility follows config.showHelp on every menu inflation.
    if (config.showHelp) {
      menu.findItem(R.id.menu_help).setVisible(true);
    } else {
      menu.findItem(R.id.menu_help).setVisible(false);
    }
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's close icon takes the same path as the back button, so it reports the same
      // failure result.
      onBackPressed();
      return true;
    }
    if (item.getItemId() == R.id.menu_help) {
      // After showing the dialog, control falls through to super, which returns its own result.
      HelpDialog helpDialog = HelpDialog.newInstance(config.helpContent);
      helpDialog.show(getSupportFragmentManager(), "alert");
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so that onCreate can restore it after the process is recreated, when the static field
    // starts out null again.
    outState.putSerializable("config", config);
  }
}
