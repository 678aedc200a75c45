/*
 * Drives the create screen's media cells end to end under Robolectric. The photo test taps the
 * grid's add cell and answers the permission request by hand. It then plays the picker's part: it
 * runs the app's compress engine and calls the app's result listener with a LocalMedia. After that
 * it checks the grid, the uploaded bytes, the preview intent and a long-press removal. The video
 * test first refuses the permission and follows the dialog to the settings page, then grants it
 * and calls attachVideo twice around a long-press clear before submitting the form and reading the
 * stored order back from the server. Each read of the SelectorProviders config follows a tap that
 * started the picker, since that tap is what builds the config being checked.
 */
package com.callerix.gbzz.work;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.create_work_order.CreateWorkFragment;
import com.callerix.gbzz.fragment.create_work_order.CreateWorkImageAdapter;
import com.callerix.gbzz.kit.GlideEngine;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.flyjingfish.openimagelib.OpenImageActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The device's gallery is the host's part: where the picker would answer, the test hands a real file to the
 * callback the app gave PictureSelector.
 */
public class AttachMediaTest extends WorkTestBase {

    /**
     * A fresh form shows one cell, the add button. Tapping it shows the permission banner and
     * requests READ_MEDIA_IMAGES. The shadow activity only records the request, so the test must
     * deliver the result itself before the banner can hide.
     */
    @Test
    public void photoAsksForStorageThenUploadsIntoTheGridPreviewsAndRemoves() throws Exception {
        loginSeedMember();
        ToolbarFragmentActivity screen = openCreateScreen();
        View form = ((CreateWorkFragment) fragmentOf(screen)).getView();
        RecyclerView grid = form.findViewById(R.id.rvImage);
        waitUntil(() -> grid.getChildCount() == 1);

        grid.getChildAt(0).findViewById(R.id.ivImage).performClick();
        View banner = form.findViewById(R.id.llayPermissionDesc);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, request.requestedPermissions);
        // The grant is recorded on the application shadow as well as passed in the result array,
        // so the permission state and the reported result agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        idle(100);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The picker keeps its configuration in a process-wide SelectorProviders instance, so
        // reading it right after the launch gives the config this tap built: image-only mode and
        // the app's Glide engine.
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(SelectMimeType.ofImage(), picker.chooseMode);
        assertSame(GlideEngine.INSTANCE, picker.imageEngine);

        // the picker runs the app's compress engine on the chosen photo, then answers the app's callback
        File photo = photo();
        // A two-slot array lets the lambda record the source and result paths, because a captured
        // local must be effectively final. Slot 0 turning non-null marks that the engine has
        // answered.
        String[] compressed = new String[2];
        picker.compressFileEngine.onStartCompress(screen, new ArrayList<>(Collections.singletonList(Uri.fromFile(photo))),
                (source, result) -> {
                    compressed[0] = source;
                    compressed[1] = result;
                });
        waitUntil(() -> compressed[0] != null);
        File small = new File(compressed[1]);
        // The result path is a file the engine wrote. The name check ties it to the engine's
        // output naming, the CMP_ prefix and the .jpg suffix.
        assertTrue(small.getName().startsWith("CMP_") && small.getName().endsWith(".jpg"));
        // The LocalMedia is filled the way the picker would hand it over: the real path, plus the
        // compressed path with the compressed flag set.
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        media.setFileName(photo.getName());
        media.setCompressPath(small.getPath());
        media.setCompressed(true);
        picker.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // Two children means the uploaded photo now sits at position 0 and the add button has
        // moved to position 1, as the adapter data asserts next.
        waitUntil(() -> grid.getChildCount() == 2);

        CreateWorkImageAdapter images = (CreateWorkImageAdapter) grid.getAdapter();
        String url = images.getData().get(0).getPath();
        assertTrue(images.getData().get(1).isAddButton());
        // The URL comes from the adapter, so equal bytes show the server stored exactly the
        // compressed file and not the original photo.
        assertArrayEquals(Files.readAllBytes(small.toPath()), download(url));

        // Tapping a filled cell opens the previewer with the grid's URLs. With one photo, that
        // list is just the uploaded URL.
        grid.getChildAt(0).findViewById(R.id.ivImage).performClick();
        Intent preview = nextStarted();
        assertEquals(OpenImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Collections.singletonList(url), preview.getStringArrayListExtra("open_image_urls"));

        // A long press removes the photo, leaving the add cell as the only child again.
        grid.getChildAt(0).findViewById(R.id.ivImage).performLongClick();
        waitUntil(() -> grid.getChildCount() == 1);
    }

    /**
     * The video cell requests READ_MEDIA_VIDEO. A denied result leads to a dialog whose positive
     * button opens the app's details page in system settings, addressed by the package URI.
     */
    @Test
    public void videoUploadsPreviewsClearsAndGoesWithTheOrder() throws Exception {
        loginSeedMember();
        ToolbarFragmentActivity screen = openCreateScreen();
        View form = ((CreateWorkFragment) fragmentOf(screen)).getView();
        View video = form.findViewById(R.id.ivVideo);
        // refused for good: the app offers its settings page
        video.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_MEDIA_VIDEO}, request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.callerix.gbzz", settings.getDataString());
        // granted there: a tap goes straight to the picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_VIDEO);
        // The clip is copied from a test resource into a temp file because the picker result
        // carries a filesystem path.
        File clip = File.createTempFile("clip", ".mp4");
        try (InputStream in = getClass().getResourceAsStream("/stubserver/files/demo.mp4")) {
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        // The URL is the one previewed after the upload; comparing the downloaded bytes with the
        // clip shows the file went up unchanged.
        String url = attachVideo(video, clip);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), download(url));
        // a long press drops it: the next tap picks anew
        video.performLongClick();
        idle(700);
        // The tap opening the picker, rather than a preview, shows the long press cleared the
        // attached video.
        video.performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle(700);

        // The second upload is the one kept. The form is then filled and submitted, and the screen
        // finishing marks the create call as done.
        String kept = attachVideo(video, clip);
        fillForm(form, "使用咨询", "深圳智行餐饮管理有限公司", "G2SN2024050001-迎宾讲解机器人 G2", "张明", "13800138000", "讲解机器人无法播放语音");
        form.findViewById(R.id.btnCreate).performClick();
        waitUntil(screen::isFinishing);
        // Index 0 of the first page is taken as the order just created. Its detail holds the kept
        // video URL, the server's thumbnail and a duration of 15, and no slider pictures because
        // no photo was attached.
        long id = json(call("GET", "app-api/trade/work-order/page?pageNo=1&pageSize=20", ""))
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject held = detail(id);
        assertEquals("讲解机器人无法播放语音", held.get("content").getAsString());
        assertEquals(kept, held.get("videoUrl").getAsString());
        assertEquals(baseUrl() + "files/video.png", held.get("thumbnailUrl").getAsString());
        assertEquals(15, held.get("duration").getAsInt());
        assertEquals(0, held.getAsJsonArray("sliderPicUrls").size());
    }

    /** Taps the video cell, answers the picker with clip and answers the URL the tap then previews. */
    private static String attachVideo(View video, File clip) {
        video.performClick();
        // Same path as the photo case but in video mode, and without a compressed path, so the
        // clip itself is what the caller's byte comparison sees on the server.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(SelectMimeType.ofVideo(), picker.chooseMode);
        LocalMedia media = new LocalMedia();
        media.setRealPath(clip.getPath());
        media.setFileName("demo.mp4");
        picker.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // the loading dialog stays up until the upload answers
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        idle(700);
        // With a video attached, a tap previews instead of picking. The intent's URL list then
        // holds the uploaded URL, and the media type extra is VIDEO.
        video.performClick();
        Intent preview = nextStarted();
        assertEquals(OpenImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("VIDEO", preview.getStringExtra("open_image_media_type"));
        return preview.getStringArrayListExtra("open_image_urls").get(0);
    }

    private static ToolbarFragmentActivity openCreateScreen() {
        return open(CreateWorkFragment.class, null);
    }

    /** A noisy 800x800 JPEG, well over Luban's 100 KB threshold. */
    private static File photo() throws Exception {
        BufferedImage image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the noise, and so the JPEG size, repeat on every run. A random color
        // per pixel leaves JPEG little to compress, so the file stays large.
        Random random = new Random(8);
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 800; x++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(image, "jpg", file);
        // 100 * 1024 is 102400 bytes. The check guards the precondition that the compress engine
        // has a file big enough to shrink.
        assertTrue(file.length() > 100 * 1024);
        return file;
    }

    private static byte[] download(String url) throws Exception {
        // A new OkHttpClient is used per call, and try-with-resources closes the response once the
        // body has been read into memory.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
