package com.zt.cleanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dq.login.LoginConfig;
import com.dq.login.ui.UserInformationActivity;
import com.dq.vip.UserData;
import com.dq.vip.VipCancelActivity;
import com.dq.vip.temp.RechargeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hx.currency.HXCurrencySDK;
import com.hx.currency.stub.CurrencyServer;
import com.hx.currency.ui.activity.HXCommonRecordActivity;
import com.hx.currency.ui.activity.HXExchangeActivity;
import com.hx.currency.ui.activity.HXStoreActivity;
import com.hx.currency.utils.DeviceInfoUtil;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.game.HXADActivityGameList;
import com.qq.e.o.simpl.ADActivity;
import com.qq.e.o.simpl.VideoActivity;
import com.qq.e.o.stub.AdServer;
import com.qq.e.o.stub.StandInServers;
import com.zt.cleanking.ui.MainActivity;
import com.zt.cleanking.ui.SplashActivity;
import com.zt.cleanking.ui.activity.GuideActivity;
import com.zt.cleanking.ui.activity.SettingsActivity;
import com.zt.scanner.ui.activity.CameraActivity;
import com.zt.scanner.ui.activity.CameraCardActivity;
import com.zt.scanner.ui.activity.CompleteActivity;
import com.zt.scanner.ui.activity.CropActivity;
import com.zt.scanner.ui.activity.MoveSelectActivity;
import com.zt.scanner.ui.activity.ResultActivity;
import com.zt.scanner.ui.activity.ShadowMeshCanvas;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Not a test: the app's start (README). Starts the stand-in servers, launches the launcher activity
 * of the manifest under Robolectric and goes through every job a user reaches from there, one
 * section each, tapping the app's own views and printing what each screen shows. Activities that the
 * app starts are started, finished ones destroyed and their results handed back, and its services
 * started and bound, as Android would; the run answers what another app or Android itself would
 * (permission requests, the gallery, the receivers of exported files, the installer). The camera's
 * pictures: -Dscanner.camera.picture for the text shot, pictures the run names or draws for the others.
 * Run: mvn -q test -Dtest=AppLauncher (its name keeps it out of a plain `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowMeshCanvas.class)
public class AppLauncher {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> forResult = new HashMap<>();
    private final Map<String, Service> services = new HashMap<>();
    private final Set<ShadowActivity.PermissionsRequest> asked = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Dialog> printed = new ArrayList<>();
    private Intent outside; // the last intent to another app
    private String toast;
    private long lastTap;
    private int startId;

    @Test
    public void launch() throws Exception {
        // the ad server names its own reward video (network 1) before the stand-in networks
        if (System.getProperty("hx.ad.networks") == null) {
            System.setProperty("hx.ad.networks", "1,0,3,16,17,18");
        }
        StandInServers.main(new String[0]);
        System.out.println("=== ad networks in the ad server's order: " + System.getProperty("hx.ad.networks"));
        // the device plays the stand-in's video (stubs/files/hx_video.mp4, 12 s)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        // the app's own services run in its process: binding gets the service's binder
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            if (info.enabled) {
                ComponentName name = new ComponentName(app, info.name);
                shadowOf(app).setComponentNameAndServiceForBindService(name, service(name).onBind(null));
            }
        }
        // the currency SDK keeps its device id in Downloads as a .dat file (HXCurrencySDKTest)
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("dat", "application/octet-stream");
        if (!firstStart()) {
            return;
        }
        textRecognition();
        documents();
        batch();
        recognitionByType();
        counting();
        cardScan();
        imageToPdf();
        login();
        vip();
        mine();
        store();
        gameList();
        section("end");
        while (!stack.isEmpty()) {
            top().finish();
            follow();
        }
    }

    /** Consent (and its two links), agree, the backend init, the splash-ad decision, the guide, each tab. */
    private boolean firstStart() throws Exception {
        section("1. first start");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("=== launcher intent: " + launch);
        start(launch);
        run(500);
        screen();
        for (String link : new String[] {"《隐私政策》", "《用户协议》"}) {
            link("tv_content", link);
            screen();
            back();
        }
        tap("tv_agree");
        boolean ad = false;
        for (int i = 0; i < 200 && !stack.isEmpty() && !(top() instanceof GuideActivity); i++) {
            run(100);
            if (!ad && !stack.isEmpty() && top() instanceof SplashActivity
                    && ((ViewGroup) top().findViewById(R.id.splash_container)).getChildCount() > 0) {
                ad = true;
                System.out.println("=== splash ad shown");
                dump(top().findViewById(R.id.splash_container), "  ");
            }
        }
        System.out.println("=== device " + DeviceInfoUtil.getTerminalInfo(app).getDvid() + " (-Dcurrency.banned=)");
        if (stack.isEmpty()) {
            System.out.println("=== the app closed");
            return false;
        }
        if (!ad) {
            System.out.println("=== no splash ad (the splash-ad condition of SplashActivity)");
        }
        screen();
        for (int i = 1; i <= 4; i++) {
            tap("imageGuide");
        }
        await(MainActivity.class);
        for (String tab : new String[] {"ll_image", "ll_document", "ll_mine", "ll_text"}) {
            tap(tab);
            screen();
        }
        return true;
    }

    /** Text tab → camera → crop → recognised text; its PDF and Word exports read back; save → Documents. */
    private void textRecognition() throws Exception {
        section("2. text recognition, PDF and Word export, save");
        String picture = System.getProperty("scanner.camera.picture", resource("/com/hx/currency/scan.png"));
        System.setProperty("scanner.camera.picture", picture);
        System.out.println("=== the camera's picture: " + picture);
        tap("main_func_1");
        await(CameraActivity.class);
        shoot();
        await(CropActivity.class);
        tap("btnOk");
        await(ResultActivity.class);
        tap("btnPdf");
        received(in -> {
            try (PDDocument pdf = Loader.loadPDF(in.readAllBytes())) {
                return pdf.getNumberOfPages() + " page(s), text: " + new PDFTextStripper().getText(pdf).trim();
            }
        });
        tap("btnWord");
        received(in -> "Word text: " + new HWPFDocument(in).getRange().text().trim());
        tap("btnSave");
        await(CompleteActivity.class);
        tap("btnGo");
        await(MainActivity.class);
    }

    /** Documents: new folder, rename it, move the document into it (select mode), open it, search, sort, grid. */
    private void documents() throws Exception {
        section("3. documents");
        tap("btnAdd");
        type("editName", "工作");
        tap("dialog_tv_confirm");
        tapItem("recyclerView", 0, "btnMore1");
        tap("btnRename");
        type("editName", "工作资料");
        tap("dialog_tv_confirm");
        tapItem("recyclerView", 1, "btnMore1");
        tap("btnMove");
        await(MoveSelectActivity.class);
        tapItem("recyclerView", 0, null);
        tap("btnMove");
        await(MainActivity.class);
        tapItem("recyclerView", 0, null);
        screen();
        tapItem("rvTree", 0, null);
        type("editSearch", "新建");
        screen();
        type("editSearch", "");
        tap("btnRank");
        tap("btn6");
        tap("btnView");
        screen();
    }

    /** Batch recognition: two shots, one result with both texts in order. */
    private void batch() throws Exception {
        section("4. batch recognition (two shots)");
        tap("ll_text");
        tapItem("rv_func", 1, null);
        await(CameraActivity.class);
        String[] pictures = {"/com/hx/currency/scan.png", "/com/zt/scanner/ui/activity/second.png"};
        for (int i = 0; i < pictures.length; i++) {
            System.setProperty("scanner.camera.picture", resource(pictures[i]));
            shoot();
            String shots = String.valueOf(i + 1);
            waitFor("the shot", () -> text("textPhotoNum").equals(shots));
        }
        tap("imagePhoto");
        await(CropActivity.class);
        tap("btnOk");
        await(ResultActivity.class);
        back();
    }

    /**
     * Recognition by type from the text tab's list, on pictures the run draws (ZXing's QR code, a
     * seal, a blue plate, printed cards and invoices); first an ID card shot of a picture without an
     * ID card's fields, which ends in the app's own toast.
     */
    private void recognitionByType() throws Exception {
        section("5. recognition by type: ID card, QR code, bank card, driving licence, plate, seal, invoices");
        tap("ll_text");
        System.out.println("--- 身份证 on a picture without an ID card's fields (\"Hello Scanner\")");
        shootType(4, resource("/com/hx/currency/scan.png"));
        waitFor("the app's toast", () -> "识别身份证数据出错".equals(ShadowToast.getTextOfLatestToast()));
        home();
        int[] rows = {4, 5, 6, 7, 8, 9, 11, 13};
        List<Callable<String>> pictures = List.of(
            () -> printed(40, 0xFFFFFF, 0x202020, "姓名 张三", "性别 男  民族 汉", "出生 1990年1月1日", "住址 北京市海淀区中关村大街1号", "公民身份号码 110101199001011234"),
            () -> qrCode("https://example.com/scan?id=42"),
            () -> printed(48, 0xFFFFFF, 0x202020, "银行卡卡号 6222 0212 3456 7890", "有效期 12/29", "银行名称 招商银行", "银行卡类型 借记卡", "银行卡名称 一卡通"),
            () -> printed(30, 0xFFFFFF, 0x202020, "号牌号码 京A12345", "车辆类型 小型轿车", "所有人 张三", "住址 北京市海淀区中关村大街1号", "品牌型号 大众牌FV7152",
                    "车辆识别代号 LFV2A21K8E4123456", "注册日期 2020-01-01", "发证日期 2020-01-02", "发证单位 北京市公安局交通管理局"),
            () -> printed(60, 0x1E50C8, 0xFFFFFF, "京A·12345"),
            () -> seal("某某科技有限公司", "合同专用章"),
            () -> printed(30, 0xFFFFFF, 0x202020, "通用机打发票", "发票代码：011001900111", "发票号码：12345678", "开票日期：2026年12月17日", "合计：100.00"),
            () -> printed(30, 0xFFFFFF, 0x202020, "门诊收费票据", "姓名：张三", "西药费：25.00", "检查费：80.00", "合计：105.00"));
        for (int i = 0; i < rows.length; i++) {
            shootType(rows[i], pictures.get(i).call());
            await(ResultActivity.class);
            back();
        }
    }

    /** The row of the text tab's list, the camera's picture, the shot, and the crop's 识别. */
    private void shootType(int position, String picture) throws Exception {
        tapItem("rv_func", position, null);
        await(CameraActivity.class);
        System.setProperty("scanner.camera.picture", picture);
        shoot();
        await(CropActivity.class);
        tap("btnOk");
    }

    /**
     * Counting (type 55): three dark squares on the camera's picture. Again, with its free trial used:
     * the blurred preview, unlock → recharge → back → the hold dialog's reward video, which ends in the count.
     */
    private void counting() throws Exception {
        section("6. counting; again after the free trial: the VIP gate, unlocked by the own reward video (and its app download)");
        tap("ll_text");
        System.setProperty("scanner.camera.picture", picture(240, 200, 20, 30, 40, 120, 40, 30, 60, 130, 50));
        for (int i = 0; i < 2; i++) {
            tap("main_func_5");
            await(CameraActivity.class);
            shoot();
            await(CropActivity.class);
            tap("btnOk");
            if (i == 0) {
                await(ResultActivity.class);
                back();
                System.out.println("--- again, the free trial of counting used up (not VIP)");
            }
        }
        waitFor("the unlock button", () -> shown("btnUnlock") != null);
        screen();
        tap("btnUnlock");
        await(RechargeActivity.class);
        back();
        tap("btnAd");
        waitFor("the reward video", () -> top() instanceof VideoActivity || top() instanceof ResultActivity);
        if (top() instanceof VideoActivity) { // the ad server's own video (else a stand-in network rewarded at once)
            screen();
            waitFor("the end of the video", () -> shown("last_view") != null);
            screen();
            tap("pop_dl_btn");
            waitFor("the installer", () -> outside != null && Intent.ACTION_INSTALL_PACKAGE.equals(outside.getAction()));
            try (InputStream in = app.getContentResolver().openInputStream(outside.getData())) {
                System.out.println("=== the installer reads " + Uri.decode(outside.getData().toString()) + ": " + in.readAllBytes().length + " bytes");
            }
            if (top() instanceof ResultActivity) { // the count (3 s after the reward) came first, above the video
                screen();
                back();
            }
            tap("pop_close");
            System.out.println("=== the ad server's tracking URLs got: " + AdServer.local().tracked.stream()
                    .map(url -> url.substring("/track/".length(), url.indexOf('?'))).collect(Collectors.joining(", ")));
        }
        if (!(top() instanceof MainActivity)) {
            await(ResultActivity.class);
        }
        home();
    }

    /** Card scan: the ID card's two shots, front and back, in one card image. */
    private void cardScan() throws Exception {
        section("7. card scan (ID card)");
        tap("main_func_2");
        await(CameraCardActivity.class);
        System.setProperty("scanner.camera.picture", picture(400, 300, 100, 80, 60));
        shoot();
        waitFor("the second side", () -> text("textNum").equals("2/2"));
        System.setProperty("scanner.camera.picture", picture(300, 400, 100, 150, 60));
        shoot();
        await(CropActivity.class);
        tap("btnOk");
        await(ResultActivity.class);
        tap("btnPdf");
        received(AppLauncher::pdfPictures);
        back();
        await(CropActivity.class);
        back();
    }

    /** Image to PDF (type 52): a picture from the gallery, cropped, written as a one-page PDF. */
    private void imageToPdf() throws Exception {
        section("8. image to PDF");
        tapItem("rv_func", 0, null);
        await(CameraActivity.class);
        System.out.println("=== the gallery answers with " + resource("/com/zt/scanner/ui/activity/second.png"));
        shadowOf(top()).receiveResult(outside, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(resource("/com/zt/scanner/ui/activity/second.png")))));
        await(CropActivity.class);
        tap("btnOk");
        await(ResultActivity.class);
        tap("btnPdf");
        received(AppLauncher::pdfPictures);
        back();
    }

    /** Mine → login sheet → verify code → login → account page → sign out. */
    private void login() throws Exception {
        section("9. login, account page, sign out");
        tap("ll_mine");
        tap("cl_top");
        String phone = "13800138000";
        type("et_phone", phone);
        tap("tv_get_code");
        waitFor("the verify code", () -> !find("tv_get_code").isEnabled());
        String code = CurrencyServer.local().users.issuedCode(phone);
        System.out.println("=== the stand-in issued " + code + " to " + phone);
        type("et_code", code);
        tap("checkbox");
        tap("tv_login");
        waitFor("the login", () -> LoginConfig.getLoginState());
        screen();
        tap("cl_top");
        await(UserInformationActivity.class);
        tap("cl_user_wechat");
        tap("tv_binding");
        tap("iv_close");
        tap("tv_sign_out");
        tap("tv_confirm");
        await(MainActivity.class);
    }

    /** Mine → open VIP: the packages, each pay button (unpaid here), the agreement link, back → hold dialog. */
    private void vip() throws Exception {
        section("10. VIP recharge");
        tap("tv_open_vip");
        waitFor("the packages", () -> top() instanceof RechargeActivity
                && !text("tv_count_down").equals("10:00:00:00")); // the layout's sample, until the packages come
        screen();
        tap("text_user");
        await(SettingsActivity.class);
        back();
        System.out.println("--- Alipay, the first package");
        tap("btn_recharge");
        tap("tv_confirm");
        run(3000);
        System.out.println("--- Alipay, the second package");
        tap("cl_item_2");
        tap("btn_recharge");
        run(3000);
        System.out.println("--- WeChat H5 pay");
        tap("btn_wx");
        screen();
        tap("btn_recharge");
        System.out.println("=== the user leaves for WeChat and comes back");
        stack.get(stack.size() - 1).pause().stop().restart().resume();
        run(500);
        tap("fl_btn1");
        run(6000);
        System.out.println("=== after polling the order: VIP " + UserData.getInstance().isVip());
        back();
        tap("btnClose");
        await(MainActivity.class);
    }

    /** Mine's other entries. */
    private void mine() throws Exception {
        section("11. Mine's entries");
        for (String entry : new String[] {"tv_vip", "tv_vip_cancel", "tv_about_us"}) {
            tap(entry);
            await(entry.equals("tv_vip_cancel") ? VipCancelActivity.class : SettingsActivity.class);
            back();
        }
        tap("tv_feedback");
        await(SettingsActivity.class);
        tap("btnSubmit");
        type("edContent", "识别很准");
        tap("btnSubmit");
        type("edPhone", "13800138000");
        tap("btnSubmit");
        await(MainActivity.class);
        tap("tv_contact_us");
        tap("tv_confirm");
        tap("tv_logout");
        tap("tv_confirm");
    }

    /** The currency SDK's store, an exchange and its record screens (no screen of the app opens them). */
    private void store() throws Exception {
        section("12. store, exchange, records (HXStoreActivity.actionStart called by the run)");
        HXCurrencySDK sdk = HXCurrencySDK.getInstance();
        String[] answer = new String[1];
        sdk.addGold(1, 1000, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onSuccess(int code, String body) {
                answer[0] = body;
            }

            @Override
            public void onFailed(int code, Throwable e) {
                answer[0] = e.toString();
            }
        });
        waitFor("gold", () -> answer[0] != null);
        System.out.println("=== addGold(1, 1000): " + answer[0]);
        HXStoreActivity.actionStart(top());
        await(HXStoreActivity.class, "tv_goods_name");
        tapItem("view_pager", 0, null);
        await(HXExchangeActivity.class);
        tap("tv_start_exchange");
        type("et_phone", "13800138000");
        tap("tv_start");
        run(2000);
        back();
        tap("tv_right_text");
        await(HXCommonRecordActivity.class, "tv_name");
        back();
        HXCommonRecordActivity.setRuleContent("每天5次免费抽奖");
        int[] types = {HXCommonRecordActivity.TYPE_LUCKY_RECORD, HXCommonRecordActivity.TYPE_GOLD_RECORD, HXCommonRecordActivity.TYPE_LUCKY_RULE};
        String[] rows = {"tv_prize_name", "item_name", "tv_rule"};
        for (int i = 0; i < types.length; i++) {
            HXCommonRecordActivity.actionStart(top(), types[i]);
            await(HXCommonRecordActivity.class, rows[i]);
            back();
        }
        back();
    }

    /** The ad SDK's game list (no screen of the app opens it): a game's page, then the list's recent games. */
    private void gameList() throws Exception {
        section("13. game list (the run starts HXADActivityGameList as its caller would)");
        top().startActivity(new Intent(top(), HXADActivityGameList.class));
        await(HXADActivityGameList.class, "ll_games");
        View games = find("ll_games");
        System.out.println(">>> tap \"" + ((TextView) ((ViewGroup) games).getChildAt(1)).getText() + "\"");
        tap(((ViewGroup) games).getChildAt(1));
        await(ADActivity.class);
        back();
        System.out.println("=== the ad server's game reports: " + AdServer.local().gameReports.stream()
                .map(r -> r.getIntValue("msgCode") + (r.containsKey("gid") ? " (game " + r.get("gid") + ")" : ""))
                .collect(Collectors.joining(", ")));
        await(HXADActivityGameList.class, "ll_games");
        back();
    }

    // ---------------------------------------------------------------- helpers

    private static void section(String title) {
        System.out.println();
        System.out.println("########## " + title);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent) throws Exception {
        System.out.println("=== start " + intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) {
            below.stop();
        }
        surfaces(top().getWindow().getDecorView());
    }

    /** The window's surfaces are created, as Android's window manager does. */
    private static void surfaces(View v) {
        if (v instanceof SurfaceView) {
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(((SurfaceView) v).getHolder());
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    private Service service(ComponentName name) throws Exception {
        if (!services.containsKey(name.getClassName())) {
            Class<? extends Service> cls = Class.forName(name.getClassName()).asSubclass(Service.class);
            services.put(name.getClassName(), Robolectric.buildService(cls).create().get());
        }
        return services.get(name.getClassName());
    }

    /** Runs the app for ms of its clock (in real time too, for the servers' and the camera's answers). */
    private void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Runs the app until done, for two minutes at most. */
    private void waitFor(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 2400 && !done.getAsBoolean(); i++) {
            run(50);
        }
        if (!done.getAsBoolean()) {
            throw new IllegalStateException("no " + what + " on " + top().getClass().getName());
        }
    }

    /** Waits until an activity of the class is on top (and shows the view named ready), and prints it. */
    private void await(Class<? extends Activity> cls, String... ready) throws Exception {
        waitFor(cls.getSimpleName() + " " + String.join(" ", ready), () -> !stack.isEmpty() && top().getClass() == cls
                && (ready.length == 0 || shown(ready[0]) != null));
        run(300);
        screen();
    }

    /**
     * Starts what the app started (another app's intent is kept for the run to answer), destroys what
     * it finished, hands its result back, resumes what is then on top, answers Android's permission
     * request (allow), and prints new dialogs and toasts.
     */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                continue; // answered below
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("=== intent to another app: " + next + " " + next.getExtras());
                outside = next;
                continue;
            }
            ShadowActivity.IntentForResult asking = shadowOf(top()).getNextStartedActivityForResult();
            start(next);
            if (asking != null && asking.intent == next && asking.requestCode >= 0) {
                forResult.put(top(), next);
            }
        }
        Intent command;
        while ((command = shadowOf(app).getNextStartedService()) != null) {
            if (command.getComponent() != null && command.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("=== service " + command.getComponent().getShortClassName() + " " + command.getAction());
                service(command.getComponent()).onStartCommand(command, 0, ++startId);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity finished = c.get();
            if (finished.isFinishing() && !finished.isDestroyed()) {
                System.out.println("=== finish " + finished.getClass().getName());
                boolean wasTop = i == stack.size() - 1;
                if (wasTop) {
                    c.pause().stop();
                }
                stack.remove(i);
                Intent request = forResult.remove(finished);
                if (request != null && i > 0) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request,
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                c.destroy();
            }
        }
        if (!stack.isEmpty()) {
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            if (request != null && asked.add(request)) {
                System.out.println("=== Android asks for " + String.join(", ", request.requestedPermissions) + " >>> allow");
                int[] granted = new int[request.requestedPermissions.length];
                shadowOf(app).grantPermissions(request.requestedPermissions);
                top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !printed.contains(dialog)) {
                printed.add(dialog);
                System.out.println("=== dialog " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), "  ");
            }
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.equals(toast)) {
            System.out.println("=== toast \"" + text + "\"");
        }
        toast = text;
    }

    private void screen() {
        System.out.println("=== screen " + top().getClass().getName());
        dump(top().getWindow().getDecorView(), "  ");
    }

    /** The shown view of that id name: in the newest dialog that has it, else on the top screen. */
    private View find(String name) {
        View v = shown(name);
        if (v == null) {
            throw new IllegalStateException("no #" + name + " on " + top().getClass().getName());
        }
        return v;
    }

    private View shown(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), id) : null;
            if (v != null) {
                return v;
            }
        }
        return find(top().getWindow().getDecorView(), id);
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A user's tap, a second after the last one (FastClickUtil drops faster ones, on the wall clock). */
    private void tap(String name) throws Exception {
        View view = find(name);
        System.out.println(">>> tap #" + name + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        tap(view);
    }

    private void tap(View view) throws Exception {
        do {
            run(50);
        } while (System.currentTimeMillis() - lastTap < 1050);
        view.performClick();
        lastTap = System.currentTimeMillis();
        run(300);
    }

    /** A tap on the row of a list (a RecyclerView or a pager's list), or on a view of that row. */
    private void tapItem(String list, int position, String child) throws Exception {
        View v = find(list);
        while (!(v instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        System.out.println(">>> tap " + (child == null ? "" : "#" + child + " of ") + "row " + position + " of #" + list);
        tap(child == null ? row : find(row, app.getResources().getIdentifier(child, "id", app.getPackageName())));
    }

    /** A tap on the link of the word in a text. */
    private void link(String name, String word) throws Exception {
        TextView view = (TextView) find(name);
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        System.out.println(">>> tap the link " + word);
        text.getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(view);
        run(1000);
    }

    private void type(String name, String text) throws Exception {
        System.out.println(">>> type \"" + text + "\" into #" + name);
        ((TextView) find(name)).setText(text);
        run(100);
    }

    private String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    private void home() throws Exception {
        while (!(top() instanceof MainActivity)) {
            back();
        }
        screen();
    }

    private void back() throws Exception {
        System.out.println(">>> back (" + top().getClass().getSimpleName() + ")");
        run(1000);
        top().onBackPressed();
        run(500);
    }

    /** The camera: waits for its preview, closes the help shown on a first visit, taps the shutter. */
    private void shoot() throws Exception {
        run(2000);
        if (shown("layerHelp") != null) {
            tap("layerHelp");
        }
        tap("btn_camera");
    }

    interface Reader {
        String read(InputStream in) throws Exception;
    }

    /** Plays the app that receives the file of the last intent to another app: reads its stream. */
    private void received(Reader reader) throws Exception {
        Intent sent = outside.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            System.out.println("=== the receiving app reads " + Uri.decode(uri.toString()) + ": " + reader.read(in));
        }
    }

    private static String pdfPictures(InputStream in) throws Exception {
        try (PDDocument pdf = Loader.loadPDF(in.readAllBytes())) {
            StringBuilder pictures = new StringBuilder(pdf.getNumberOfPages() + " page(s), pictures:");
            for (PDPage page : pdf.getPages()) {
                for (COSName name : page.getResources().getXObjectNames()) {
                    PDImageXObject image = (PDImageXObject) page.getResources().getXObject(name);
                    pictures.append(" ").append(image.getWidth()).append("x").append(image.getHeight());
                }
            }
            return pictures.toString();
        }
    }

    private static String resource(String name) throws Exception {
        return new File(AppLauncher.class.getResource(name).toURI()).getPath();
    }

    /** A picture file: white, with dark squares (x, y, side each). */
    private static String picture(int width, int height, int... squares) throws Exception {
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, -1);
        for (int s = 0; s < squares.length; s += 3) {
            for (int y = squares[s + 1]; y < squares[s + 1] + squares[s + 2]; y++) {
                java.util.Arrays.fill(pixels, y * width + squares[s], y * width + squares[s] + squares[s + 2], 0xFF202020);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A picture file that java.awt draws (headless) on paper of the colour. */
    private static String drawn(int width, int height, int paper, Consumer<Graphics2D> painter) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(paper));
        g.fillRect(0, 0, width, height);
        painter.accept(g);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** The PDF export's font (WenQuanYi Micro Hei), size px. */
    private static Font font(int size) throws Exception {
        try (InputStream in = AppLauncher.class.getResourceAsStream("/com/zt/scanner/utils/wqy-microhei.ttc")) {
            return Font.createFont(Font.TRUETYPE_FONT, in).deriveFont((float) size);
        }
    }

    /** A picture of lines of text, size px, in the ink colour on the paper colour. */
    private static String printed(int size, int paper, int ink, String... lines) throws Exception {
        System.out.println("=== a picture of: " + String.join(" / ", lines));
        Font font = font(size);
        int longest = Arrays.stream(lines).mapToInt(String::length).max().getAsInt();
        return drawn(size * (longest + 2), size * (lines.length * 8 / 5 + 2), paper, g -> {
            g.setColor(new Color(ink));
            g.setFont(font);
            for (int i = 0; i < lines.length; i++) {
                g.drawString(lines[i], size, size * (i * 8 + 13) / 5);
            }
        });
    }

    /** A picture of ZXing's QR code of the text. */
    private static String qrCode(String text) throws Exception {
        System.out.println("=== a picture of the QR code of " + text);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        return drawn(300, 300, 0xFFFFFF, g -> {
            g.setColor(Color.BLACK);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (code.get(x, y)) {
                        g.fillRect(x, y, 1, 1);
                    }
                }
            }
        });
    }

    /** A picture of an oval red seal with two lines of text. */
    private static String seal(String body, String other) throws Exception {
        System.out.println("=== a picture of an oval red seal: " + body + " / " + other);
        Font font = font(36);
        return drawn(400, 400, 0xFFFFFF, g -> {
            g.setColor(new Color(0xD02020));
            g.setStroke(new BasicStroke(10));
            g.draw(new Ellipse2D.Double(20, 100, 360, 200));
            g.setFont(font);
            g.drawString(body, 56, 190);
            g.drawString(other, 110, 250);
        });
    }

    /** The visible views that have an id or a text (a picture: its size; a web page: its address), indented by depth. */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) { // not a generated id
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " \"" + ((TextView) v).getText().toString().replace('\n', ' ') + "\"" : "";
        if (v instanceof WebView) {
            text = " " + ((WebView) v).getUrl();
        } else if (!id.isEmpty() && v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
            text = " [" + b.getWidth() + "x" + b.getHeight() + "]";
        }
        boolean shown = !id.isEmpty() || !text.isEmpty();
        if (shown && !id.startsWith(" #action_bar") && !id.equals(" #content")) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
