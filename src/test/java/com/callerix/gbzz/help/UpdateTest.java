/*
 * Robolectric tests of the about screen's update check and download. The first test reads the
 * latest version straight from the stub server and then checks that the screen offers it. It then
 * checks that tapping update starts the updater's DownloadService and shows a progress dialog, and
 * that the one APK saved under external files matches, byte for byte, what the server serves at
 * downloadUrl. The second test makes the first check fail and expects the button to read
 * check-update, then to find the update when tapped again.
 */
package com.callerix.gbzz.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.update_app.UpdateFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.app.updater.service.DownloadService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Job J47: check for an update and download the newer version. */
public class UpdateTest extends HelpTestBase {

    @Test
    public void aNewerVersionIsOfferedAndDownloadedFromTheServersUrl() throws Exception {
        // Taking the expected version data from the server keeps the assertions independent of the
        // stub's content.
        JsonObject latest = JsonParser.parseString(call("GET", "app-api/infra/app-version/latest", ""))
                .getAsJsonObject().getAsJsonObject("data");
        FragmentActivity a = openInToolbarHost(UpdateFragment.class, null);   // settings -> about
        // The installed version is shown before any check has finished.
        assertEquals("1.0", ((TextView) a.findViewById(R.id.tvCurrentVersion)).getText().toString());
        TextView button = a.findViewById(R.id.tvBtnCheckOrUpdate);
        // The check runs by itself when the screen opens; once a newer version is found, the
        // button reads update-now.
        waitUntil(() -> a.getString(R.string.update_now).equals(button.getText().toString()));
        assertEquals(a.getString(R.string.has_new_version), ((TextView) a.findViewById(R.id.tvNewVersionTip)).getText().toString());
        // new_version_format is filled with the server's version name.
        assertEquals(a.getString(R.string.new_version_format, latest.get("vsName").getAsString()),
                ((TextView) a.findViewById(R.id.tvVersionName)).getText().toString());
        assertEquals(latest.get("vsDesc").getAsString(), ((TextView) a.findViewById(R.id.tvNewVersionInfo)).getText().toString());

        // the download service is bound for real, as on a device
        System.setProperty("robolectric.bindRealServices", "true");
        // The property is cleared in finally, so that later tests run without real service
        // binding.
        try {
            button.performClick();
            // Tapping update starts the updater's DownloadService, not an activity.
            Intent service = shadowOf(app()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
            // The progress dialog appears while the download runs.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog.findViewById(R.id.progressBar));
            // Waiting for either toast lets a failed download end the wait as well, and the
            // assertion that follows then reports the failure.
            waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()) || "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
            // the installer gets the APK as the stub serves it at downloadUrl
            Intent install = shadowOf(app()).getNextStartedActivity();
            // The install intent carries the APK MIME type.
            assertEquals("application/vnd.android.package-archive", install.getType());
            byte[] served;
            // The same file is fetched from downloadUrl with a plain OkHttp client, to compare
            // with the saved copy.
            try (Response response = new OkHttpClient().newCall(new Request.Builder()
                    .url(latest.get("downloadUrl").getAsString()).build()).execute()) {
                served = response.body().bytes();
            }
            List<Path> apks;
            // The external files directory is searched at any depth for the saved APK, and the
            // stream is closed by the try.
            try (Stream<Path> files = Files.walk(app().getExternalFilesDir(null).toPath())) {
                apks = files.filter(f -> f.toString().endsWith(".apk")).collect(Collectors.toList());
            }
            // Exactly one APK must have been written, and the install intent's URI must name that
            // file.
            assertEquals(1, apks.size());
            assertEquals(apks.get(0).getFileName().toString(), install.getData().getLastPathSegment());
            assertArrayEquals(served, Files.readAllBytes(apks.get(0)));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void theCheckButtonChecksAgainAfterAFailedCheck() throws Exception {
        // The first version request fails with 500 before the screen opens, so the automatic check
        // receives the error.
        failNext("app-api/infra/app-version/latest", 500);
        FragmentActivity a = openInToolbarHost(UpdateFragment.class, null);
        TextView button = a.findViewById(R.id.tvBtnCheckOrUpdate);
        // The failed check shows the service-unavailable toast and leaves the button on
        // check-update.
        waitUntil(() -> "服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(a.getString(R.string.check_update), button.getText().toString());
        // Tapping check-update runs the check again, and this time it succeeds.
        button.performClick();
        waitUntil(() -> a.getString(R.string.update_now).equals(button.getText().toString()));
    }
}
