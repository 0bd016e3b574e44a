/*
 * Full-screen camera screen that previews into a TextureView, holds the drawing, crop and
 * colour-tag views, and lets the user pick a page type from a horizontal list. onCreate builds the
 * page items, binds the views and listeners, and registers with the application as a
 * ResultCallback. The CameraController only exists once onSurfaceTextureAvailable fires. Captured
 * frames arrive in onFrame, are written as temporary JPEGs and passed to Luban for compression,
 * whose callbacks are separate listener classes. Upload progress comes from a MessageSender
 * subscription that is renewed in onStart, and an IndexHolder result from the application closes
 * the screen.
 */
package com.soldevan.mobileplatform.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.isseiaoki.simplecropview.CropImageView;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.IndexZhouTextAdapter;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.bean.WeekDay;
import com.soldevan.mobileplatform.live.CameraController;
import com.soldevan.mobileplatform.live.DocumentFinder;
import com.soldevan.mobileplatform.model.IndexHolder;
import com.soldevan.mobileplatform.model.ResultCallback;
import com.soldevan.mobileplatform.utils.MessageSender;
import com.soldevan.mobileplatform.widget.CameraControlView;
import com.soldevan.mobileplatform.widget.DialogFactory;
import com.soldevan.mobileplatform.widget.LocateCenterHorizontalView;
import com.soldevan.mobileplatform.widget.NumberProgressBar;
import com.soldevan.mobileplatform.widget.PhotoDrawView;
import com.soldevan.mobileplatform.widget.RecyclerViewHolder;
import com.soldevan.mobileplatform.widget.RectFindView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Camera2Activity extends BaseActivity implements
        TextureView.SurfaceTextureListener, CameraController.PreviewFrameCallback,
        View.OnClickListener, ResultCallback {

  //摄像头预览控制器
  CameraController cameraPreview;
  CameraControlView cameraControl;
  private OrientationEventListener orientationListener;
  /**
   * Display rotation read in onCreate; a value of 3 makes initViews rotate the preview.
   */
  private int rotation = 0;

  //预览视图
  TextureView textureView;
  RectFindView rectFindView;

  //标签面板
  RadioGroup colorGroup;
  private RadioButton grayRadio, yellowRadio, greenRadio, blueRadio, purpleRadio, pinkRadio;
  RadioButton redRadio;

  //屏幕控制
  LinearLayout bottomBar;
  RelativeLayout topBar;

  //页码选择视图
  LocateCenterHorizontalView locateView;
  /**
   * Filled by initItems before initViews hands it to the page adapter, so that order in onCreate
   * matters.
   */
  private List<WeekDay> pageItems;

  //画笔视图
  PhotoDrawView drawView;

  //裁剪控制
  CropImageView cropView;
  //操作工具按钮
  private ImageView toolCrop;
  ImageView toolUndo, toolSave, toolBack, toolDone;

  //拍摄按钮
  ImageView shotImage;

  //操作退出按钮
  private ImageView closeImage;

  //活动参数
  int cameraIndex = 1;
  int mediaType = 1;
  ArrayList<SendFileInfo> sendFiles = new ArrayList<>();

  //提示对话框
  Dialog progressDialog, downloadDialog;
  NumberProgressBar progressBar;

  //消息处理
  @SuppressLint("HandlerLeak")
  Handler uiHandler = new CameraMessageHandler(this);
  //消息监听
  private Disposable subscription;

  //全局变量
  MobileTeaching app;

  //录制(摄像定时器)
  Chronometer recordTimer;
  String filePath;
  File photoFile;

  Timer timer;

  /**
   * Recycled and set to null by onBackPressed, releaseAndFinish and cleanupAndFinish, each of
   * which checks isRecycled first so a bitmap is never recycled twice.
   */
  private Bitmap cachedBitmap;

  //设备文档查找
  DocumentFinder documentFinder;
  //选择向导偏移
  private int position = 0;

  @Override
  public void onBackPressed() {
    // The default back handling runs before the resources below are freed.
    super.onBackPressed();
    if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
      cachedBitmap.recycle();
      cachedBitmap=null;
    }
    // cameraPreview is created only in onSurfaceTextureAvailable, so it may still be null here.
    drawView.release();
    if (cameraPreview != null) {
      cameraPreview.release();
    }
  }

  @Override
  public void onClick(View v) {
    // Each colour radio id sets the pen colour of drawView; any other view id leaves the colour
    // unchanged.
    switch (v.getId()) {
      case R.id.bluey:
        drawView.setCurrentType(Color.BLUE);
        break;
      case R.id.violeet:
        drawView.setCurrentType(Color.parseColor("#866DEF"));
        break;
      case R.id.pinky:
        drawView.setCurrentType(Color.parseColor("#DD53B6"));
        break;
      case R.id.green:
        drawView.setCurrentType(Color.GREEN);
        break;
      case R.id.red:
        drawView.setCurrentType(Color.RED);
        break;
      case R.id.yellow:
        drawView.setCurrentType(Color.YELLOW);
        break;
      case R.id.gray:
        drawView.setCurrentType(Color.GRAY);
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    app = (MobileTeaching) this.getApplication();
    // BaseActivity.onCreate has already asked for no title; here the window is also made full
    // screen, and both requests come before setContentView.
    this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    this.setContentView(R.layout.activity_camera2);
    WindowManager windowManager = this.getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    // Read before initViews, which uses it to decide whether to rotate the preview.
    rotation = display.getRotation();
    this.documentFinder = new DocumentFinder();

    //获取向导偏移
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // The key is read as spelled, "positon"; a missing key gives 0, which selects the first page
      // item.
      position=bundle.getInt("positon");
    }

    initItems();
    initViews();
    bindListeners();
    // This registration lets onResult close the screen; onDestroy removes it again.
    app.addResultCallback((ResultCallback) this);
  }

  @Override
  protected void onDestroy() {
    // Message 12 is queued to uiHandler before the orientation listener is disabled and the
    // activity is torn down.
    this.uiHandler.sendEmptyMessage(12);
    orientationListener.disable();
    super.onDestroy();
    // Disposing stops upload progress events from reaching the destroyed activity.
    if (this.subscription != null && !this.subscription.isDisposed()) {
      this.subscription.dispose();
    }
    app.removeResultCallback(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    //发送提示显示
    if (this.subscription != null && !this.subscription.isDisposed()) {
      this.subscription.dispose();
    }
    // observeOn delivers each SendFileInfo event to UploadProgressConsumer on the main thread.
    this.subscription = MessageSender.getInstance().toObservable(SendFileInfo.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadProgressConsumer(this));
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    // The controller needs a live surface, so it is built here rather than in onCreate; width and
    // height are the surface's size in pixels.
    this.cameraPreview = new CameraController(this, this.textureView);
    this.cameraPreview.configureSizes(width, height);
    this.cameraPreview.setFrameCallback(this);
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    // Returning false tells TextureView not to release the SurfaceTexture itself after this
    // callback.
    return false;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
  }

  private void initItems() {
    pageItems = new ArrayList<>();
    // Ids 0 to 2 pair with the codes "1" to "3"; the position taken from the intent is passed to
    // setInitPos to pick one of them.
    pageItems.add(new WeekDay(0, getString(R.string.index_literacy_item), "1"));
    pageItems.add(new WeekDay(1, getString(R.string.index_recognize_item), "2"));
    pageItems.add(new WeekDay(2, getString(R.string.index_calculate_item), "3"));
  }

  void releaseAndFinish() {
    // Unlike cleanupAndFinish, this also disconnects the application's network client, and it
    // skips the camera release when no controller was created.
    this.app.netClient.disconnect();
    if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
      cachedBitmap.recycle();
      cachedBitmap =null;
    }
    drawView.release();
    if (this.cameraPreview != null) {
      this.cameraPreview.release();
    }
    this.finish();
  }

  /**
   * 初始化视图
   */
  private void initViews() {
    //视图
    locateView = findViewById(R.id.recycler_view);
    locateView.setHasFixedSize(true);
    locateView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    IndexZhouTextAdapter indexZhouTextAdapter = new IndexZhouTextAdapter(this, pageItems, 1);
    indexZhouTextAdapter.setOnItemClickListener(new IndexSelectListener(this));
    locateView.setInitPos(position);
    locateView.setAdapter(indexZhouTextAdapter);
    //控制
    closeImage = findViewById(R.id.cs_close_iv);
    rectFindView = findViewById(R.id.rect_find_view);
    cameraControl = findViewById(R.id.cs_camera_control);
    recordTimer = findViewById(R.id.cs_chronometer);
    shotImage = findViewById(R.id.cs_shot_img);
    textureView = findViewById(R.id.cs_texture_view);
    bottomBar = findViewById(R.id.cs_bottom);
    topBar = findViewById(R.id.cs_top);
    cropView = findViewById(R.id.crop_view);
    drawView = findViewById(R.id.draw_view);
    //标签
    colorGroup = findViewById(R.id.radio_group);
    grayRadio = findViewById(R.id.gray);
    redRadio = findViewById(R.id.red);
    yellowRadio = findViewById(R.id.yellow);
    greenRadio = findViewById(R.id.green);
    blueRadio = findViewById(R.id.bluey);
    purpleRadio = findViewById(R.id.violeet);
    pinkRadio = findViewById(R.id.pinky);
    //工具栏
    toolCrop = findViewById(R.id.iv_crop);
    toolUndo = findViewById(R.id.iv_undo);
    toolSave = findViewById(R.id.iv_save);
    toolBack = findViewById(R.id.iv_back);
    toolDone = findViewById(R.id.iv_done);
    //进度
    progressDialog = DialogFactory.instance.createLayoutDialog(this,
            R.layout.dialog_progress, false, true, false, null);
    // progressBar is only assigned when this layout callback runs, so it stays null until then.
    downloadDialog = DialogFactory.instance.createLayoutDialog(this,
            R.layout.dialog_download_progress, false, false, false, (dialog, holder) -> {
              progressBar = (NumberProgressBar) ((RecyclerViewHolder) holder).getView(R.id.progress_bar);
              return null;
            });
    // 3 is Surface.ROTATION_270; only that rotation gets the corrective transform.
    if (rotation == 3) {
      applyPreviewRotation();
    }
  }

  private void bindListeners() {
    //预览事件
    textureView.setSurfaceTextureListener(this);
    rectFindView.setOnSwitchTypeListener(new RectFindMoveListener(this));
    closeImage.setOnClickListener(new CaptureActionClickListener(this));
    locateView.setOnSelectedPositionChangedListener(new OperateTypeChangeListener(this));
    cameraControl.setOnCameraOperateListener(new CameraControlCallbackListener(this));
    orientationListener = new DeviceOrientationListener(this, this, 3);
    // If the sensor cannot report angles, the listener stays disabled and no orientation callbacks
    // arrive.
    if (orientationListener.canDetectOrientation()) {
      orientationListener.enable();
    } else {
      orientationListener.disable();
    }
    //裁剪
    toolCrop.setOnClickListener(new ShowControlsClickListener(this));
    toolUndo.setOnClickListener(new CropLoadClickListener(this));
    toolSave.setOnClickListener(new Rotate90ClickListener(this));
    toolDone.setOnClickListener(new ToggleDrawToolClickListener(this));
    toolBack.setOnClickListener(new SaveDrawingClickListener(this));
    //标签
    grayRadio.setOnClickListener(this);
    // All the colour radios route to onClick, which maps the view id to a pen colour.
    redRadio.setOnClickListener(this);
    yellowRadio.setOnClickListener(this);
    greenRadio.setOnClickListener(this);
    blueRadio.setOnClickListener(this);
    grayRadio.setOnClickListener(this);
    purpleRadio.setOnClickListener(this);
    pinkRadio.setOnClickListener(this);
  }

  /**
   * Frees the cached bitmap, the drawing and the camera, then finishes; unlike releaseAndFinish,
   * it leaves the network client connected.
   */
  void cleanupAndFinish() {
    if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
      cachedBitmap.recycle();
      cachedBitmap =null;
    }
    drawView.release();
    // Dereferenced without a check, so this method may only be called after
    // onSurfaceTextureAvailable has created the controller.
    this.cameraPreview.release();
    this.finish();
  }

  private void applyPreviewRotation() {
    int sw = getScreenSize(false);
    int sh = getScreenSize(true);
    Matrix matrix = new Matrix();
    // pivot is the integer screen centre
    matrix.setRotate(90f, sw / 2, sh / 2);
    // On a 1080 by 1920 screen the pivot is (540, 960), the x scale is 1080/1920 = 0.5625 and the
    // y scale is 1920/1080 ≈ 1.78, so the rotated preview fills the screen's aspect ratio.
    matrix.postScale(sw * 1.0f / sh, sh * 1.0f / sw, sw / 2, sh / 2);
    this.textureView.setTransform(matrix);
  }

  class FindRectTask extends TimerTask {

    @Override
    public void run() {
      // getBitmap returns null while the surface is not ready, and such a tick posts nothing.
      Bitmap bitmap = Camera2Activity.this.textureView.getBitmap();
      if (bitmap != null) {
        // The detected corner array is sent to uiHandler as message 9 in a message taken from the
        // pool.
        Point points[] = Camera2Activity.this.documentFinder.findPoints(bitmap);
        Message message = Message.obtain();
        message.what = 9;
        message.obj = points;
        Camera2Activity.this.uiHandler.sendMessage(message);
      }
    }
  }

  @SuppressLint(value = "SimpleDateFormat")
  @Override
  public void onFrame(byte[] data) {
    // A new formatter is made for each frame; because the stamp resolves to seconds, two frames in
    // the same second write the same tmp_ file, and the later one replaces the earlier.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
    String formatText = dateFormat.format(curDate);

    String localPath = this.app.localPath;
    String filename = "/tmp_" + formatText + ".jpg";
    String filepath = localPath + filename;

    //写入到本地
    File capture = new File(filepath);

    FileOutputStream fileOutputStream;
    try {
      // Failures while writing, or an interrupted sleep, are only logged; compression below still
      // starts on whatever the file holds.
      fileOutputStream = new FileOutputStream(capture);
      fileOutputStream.write(data, 0, data.length);
      fileOutputStream.flush();
      fileOutputStream.close();
      // Waits 200 ms after the file is closed before compression is set up.
      Thread.sleep(200);
    } catch (Exception e) {
      e.printStackTrace();
    }

    //图片压缩
    top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(this);
    builder.load(capture);
    // Luban's ignoreBy takes kilobytes, so images under 1024 KB are not compressed.
    builder.ignoreBy(1024);
    // The filter decides per file whether to compress, and ImageCompressCallback receives the
    // outcome.
    builder.filter(new NonGifCompressPredicate(this));
    builder.setCompressListener(new ImageCompressCallback(this));
    // launch runs compression in the background and reports through the listener, so onFrame
    // returns before any result arrives.
    builder.launch();
  }

  @Override
  public void onResult(Object res) {
    // Other result types are ignored; an IndexHolder closes the screen whatever its value.
    if (res instanceof IndexHolder) {
      releaseAndFinish();
    }
  }
}
