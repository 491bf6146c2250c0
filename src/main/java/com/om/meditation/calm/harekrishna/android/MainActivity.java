/*
 * Runs the main meditation screen: it slides a fixed set of images, plays chant tracks through a
 * player and notification kept as static fields of NotificationService, loops an optional
 * background sound from assets, and plays bell and conch sounds. A settings dialog fills three
 * spinners and, on Update, writes the repeat, timer and background choices into PlayerSettings
 * statics, saves the spinner positions to preferences, starts the track and shows a top status
 * panel. Playback ends in one of two ways: the completion listener counts plays against a maximum,
 * or a countdown stops the player when it finishes. Because NotificationService and PlayerSettings
 * hold shared static state, the order of assignments in these handlers decides what the service
 * and listeners see next.
 */
package com.om.meditation.calm.harekrishna.android;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.om.meditation.calm.harekrishna.service.NotificationService;
import com.shrikrishnachalisa.lordkrishna.R;

import com.om.meditation.calm.harekrishna.util.PlayerSettings;
import com.om.meditation.calm.harekrishna.util.PrefsHelper;

import customview.ActivityUtils;
import customview.TypefaceTextView;

import datetimepicker.time.RadialPickerLayout;
import datetimepicker.time.TimePickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements OnClickListener, TimePickerDialog.OnTimeSetListener, OnTouchListener
{
 RelativeLayout mainLayout;
 ImageView nextButton;
 ImageView adImage;
 ImageView previousButton;
 /**
  * Static so that updatePlayIcon, itself static, can change the icon from timer, completion and
  * service callbacks; it stays null until onCreate runs.
  */
 public static ImageView playButton;
 ImageView stopButton;
 ImageView bellButton;
 ImageView conchImage;
 Dialog musicDialog;
 ImageView closeButton;
 Button updateButton;
 Spinner repeatSpinner;
 Spinner trackSpinner;
 Spinner backgroundSpinner;
 TypefaceTextView timerText;
 ImageView settingButton;
 TypefaceTextView songCountText;
 TypefaceTextView clearBackgroundText;
 TypefaceTextView setTimerText;
 private Calendar calendar;
    private SimpleDateFormat timeFormat;
 /**
  * Static player for the looping background sound; initPlayerState releases any earlier instance
  * before it makes a new one, so only one loop is held at a time.
  */
 public static MediaPlayer backgroundPlayer;
 int repeatSelection;
 int trackSelection;
 int backgroundSelection;
 RelativeLayout topLayout;
 ImageView slideImageOne, slideImageTwo;
 /**
  * Last value passed to onTick, in milliseconds; the display text is built from it.
  */
 long remainingMillis;
 /**
  * Index into godImages of the image now shown; cycleBackground moves it forward and wraps it back
  * to 0.
  */
 int imageIndex;
 Animation fadeAnimation;
 Handler rotationHandler;
 Runnable rotationRunnable;
 CountDownTimer countDownTimer;
 SoundPool soundPool;
 int bellSoundId;
 int conchSoundId;
 Toolbar toolbar;
 SharedPreferences appPrefs;
 SharedPreferences settingsPrefs;
 /**
  * Read from the "intro" preference; it decides whether the top status panel starts visible.
  */
 boolean introShown;
 /**
  * Spinner positions read back from the settings preferences, used to restore the dialog's last
  * Update choices.
  */
 int savedTrack, savedRepeat, savedBackground;
 /**
  * Set in onPause so that onResume restarts image rotation only after a real pause and not on the
  * first resume, since onCreate has already started it.
  */
 boolean paused;
 /**
  * Number taken from the chosen repeat option's label; it becomes the play limit only when Update
  * is pressed while repeat is on.
  */
 int repeatCount;
 /**
  * Images cycled by the slideshow; cycleBackground wraps its index at this array's length, so
  * entries can be added or removed without other changes.
  */
 public static int[] godImages = {
         R.drawable.krishna1,
         R.drawable.krishna2,
         R.drawable.krishna3,
	 R.drawable.krishna4,
         R.drawable.krishna5,
         R.drawable.krishna6
 };
 public MainActivity()
 {
  new Handler();
 }
 @Override
 protected void onCreate(Bundle savedInstanceState)
 {
  setTheme(R.style.ActivityTheme);
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_main);
  // appPrefs must be assigned before the intro and auto-change flags are read below.
  appPrefs = PrefsHelper.getPreferences(getApplicationContext());
   toolbar = (Toolbar) findViewById(R.id.toolbar);
  setSupportActionBar(toolbar);
  getSupportActionBar().setDisplayShowTitleEnabled(false);
  // When the service is not running, a fresh shared player is created so that initViews can attach
  // its completion listener and updatePlayIcon has a player to query.
  if (!isServiceRunning(NotificationService.class))
  {
   NotificationService.mediaPlayer = new MediaPlayer();
   Intent intent = new Intent(this, NotificationService.class);
   intent.setAction(NotificationService.ACTION_START_FOREGROUND);
  }
  settingButton = (ImageView) findViewById(R.id.ivSetting);
  settingButton.setOnClickListener(this);
  stopButton = (ImageView) findViewById(R.id.ivStop);
  stopButton.setOnClickListener(this);
  bellButton = (GifImageView) findViewById(R.id.ivBell);
  bellButton.setOnClickListener(this);
  conchImage = (GifImageView) findViewById(R.id.ivConch);
  playButton = (ImageView) findViewById(R.id.txtPlay);
  conchImage.setOnClickListener(this);
  topLayout = (RelativeLayout) findViewById(R.id.relTop);
  adImage = (ImageView) findViewById(R.id.adImage);
  adImage.setOnClickListener(this);
  // One stream at a time, on the music stream; each load returns an id that the bell and conch
  // clicks pass to play.
  soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
  bellSoundId = soundPool.load(this, R.raw.bell, 1);
  conchSoundId = soundPool.load(this, R.raw.flute2, 1);
  introShown = PrefsHelper.getBoolean(appPrefs, "intro", false);
  settingsPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
  // initPlayerState must come before initViews, and both before the intro check, because the
  // calendar, time format and views they set are used by later steps.
  initPlayerState();
  initViews();
  if (introShown)
  {
   topLayout.setVisibility(View.VISIBLE);
  } else
  {
   topLayout.setVisibility(View.GONE);
  }
  // Auto-change defaults to on when the preference has never been written.
  if (PrefsHelper.getBoolean(appPrefs, "isAutoChangeGodImage", true))
  {
  
   startImageRotation();
  }
  // slideImageOne gets the first image directly, so the first rotation step fades it out and fades
  // in godImages[1].
  nextButton.bringToFront();
  slideImageOne.setImageResource(MainActivity.godImages[0]);
  ImageView soundEqualizer = (ImageView) findViewById(R.id.ivSoundEqualizer);
  soundEqualizer.setOnClickListener(new OnClickListener()
  {
   @Override
   public void onClick(View view)
   {
    // This guard keeps a second dialog from opening over one already showing.
    if (musicDialog == null || !musicDialog.isShowing())
    {
     PlayerSettings.onSoundDialogOpened(MainActivity.this);
     showSoundDialog();
    }
   }
  });
 }
 /**
  * The runnable posts itself again before it swaps images, so it runs at once and then every 5000
  * ms until onPause removes it; calling this again makes a new handler and runnable without
  * removing any earlier ones.
  */
 private void startImageRotation()
 {
  rotationHandler = new Handler();
  rotationRunnable = new Runnable()
  {
   @Override
   public void run()
   {
    rotationHandler.postDelayed(this, 5000);
    cycleBackground();
   }
  };
  rotationHandler.post(rotationRunnable);
 }
 /**
  * Cross-fades between two stacked image views: whichever is shown fades out over 3000 ms while
  * the other gets the next image and fades in. Since rotation runs every 5000 ms, each fade ends
  * before the next swap begins.
  */
 private void cycleBackground()
 {
  if (slideImageOne.isShown())
  {
   fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
   fadeAnimation.setDuration(3000);
   slideImageOne.startAnimation(fadeAnimation);
   slideImageOne.setVisibility(View.INVISIBLE);
   // Wraps at the array end: with 6 images, index 5 becomes 6, equals the length and is reset to
   // 0, so the order goes krishna6 then krishna1.
   imageIndex++;
   if (imageIndex == godImages.length)
   {
    imageIndex = 0;
   }
   slideImageTwo.setImageResource(godImages[imageIndex]);
   fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
   fadeAnimation.setDuration(3000);
   slideImageTwo.startAnimation(fadeAnimation);
   slideImageTwo.setVisibility(View.VISIBLE);
  } else
  {
   fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
   fadeAnimation.setDuration(3000);
   slideImageTwo.startAnimation(fadeAnimation);
   slideImageTwo.setVisibility(View.INVISIBLE);
   imageIndex++;
   if (imageIndex == godImages.length)
   {
    imageIndex = 0;
   }
   slideImageOne.setImageResource(godImages[imageIndex]);
   fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
   fadeAnimation.setDuration(3000);
   slideImageOne.startAnimation(fadeAnimation);
   slideImageOne.setVisibility(View.VISIBLE);
  }
 }
 /**
  * Counts down the given number of seconds with one tick per second; onFinish stops the shared
  * player only if it is playing, but always hides the timer, stop button and top panel and clears
  * timerRunning.
  */
 private void startTimer(int seconds)
 {
  timerText.setVisibility(View.VISIBLE);
  stopButton.setVisibility(View.VISIBLE);
  bringControlsToFront();
  countDownTimer = new CountDownTimer(seconds * 1000, 1000)
  {
   @Override
   public void onFinish()
   {
    if (NotificationService.mediaPlayer != null && NotificationService.mediaPlayer.isPlaying())
    {
     // The play icon is put in both notification layouts and the notification is posted again so
     // the status bar shows the stopped state; on Android O and later it uses the service's
     // notification id, on older versions id 101.
     NotificationService.smallRemoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.btn_playback_play);
     NotificationService.bigRemoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.btn_playback_play);
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
     {
      NotificationService.notificationManager.notify(NotificationService.notificationId, NotificationService.currentNotification);
     } else
     {
      NotificationService.notificationManager.notify(101, NotificationService.legacyNotification);
     }
     // stop, then reset, returns the player to idle so that a later playTrack can set a new data
     // source.
     NotificationService.mediaPlayer.stop();
     NotificationService.mediaPlayer.reset();
     NotificationService.mediaPlayer.setLooping(false);
     MainActivity.updatePlayIcon();
    }
    PlayerSettings.timerRunning = false;
    timerText.setVisibility(View.GONE);
    bringControlsToFront();
    topLayout.setVisibility(View.GONE);
    stopButton.setVisibility(View.GONE);
   }
   @Override
   public void onTick(long millisUntilFinished)
   {
    remainingMillis = millisUntilFinished;
    long minutes = millisUntilFinished / (60 * 1000);
    long seconds = millisUntilFinished / 1000;
    timerText.setVisibility(View.VISIBLE);
    stopButton.setVisibility(View.VISIBLE);
    // Builds mm:ss from the minutes within the hour and the seconds within the minute; for 125000
    // ms that is 2 minutes and 125 minus 120, so 5 seconds, and the text shows as "00:02:05".
    String timeLeftText = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(remainingMillis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingMillis)),
            TimeUnit.MILLISECONDS.toSeconds(remainingMillis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis)));
    timerText.setText("00:" + timeLeftText);
   }
  }.start();
 }
 private void initViews()
 {
  slideImageOne = (ImageView) findViewById(R.id.iv1);
  slideImageTwo = (ImageView) findViewById(R.id.iv2);
  // The icon is set here only when no track is playing; a playing player keeps the icon from the
  // layout.
  if (NotificationService.mediaPlayer != null)
  {
   if (!NotificationService.mediaPlayer.isPlaying())
   {
    updatePlayIcon();
   }
  } else
  {
   if (!NotificationService.hasStarted)
   {
    updatePlayIcon();
   }
  }
  previousButton = (ImageView) findViewById(R.id.txtPrevious);
  nextButton = (ImageView) findViewById(R.id.txtNext);
  timerText = (TypefaceTextView) findViewById(R.id.txtTimer);
  songCountText = (TypefaceTextView) findViewById(R.id.txtCountSong);
  clearBackgroundText = (TypefaceTextView) findViewById(R.id.txtClearBackground);
  mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
  // The clear-background link shows only while a background loop is enabled, which survives a
  // recreated screen because the flag is static.
  clearBackgroundText.setVisibility(PlayerSettings.backgroundEnabled ? View.VISIBLE : View.GONE);
  bringControlsToFront();
  if (NotificationService.mediaPlayer != null)
  {
   // Runs after each track ends. With repeat on, playCount counts up and is compared with the
   // saved maximum: Update sets the count to 1, so with a maximum of 3 the count reaches 2, 3 and
   // then 4 after the third play, and only that last one stops playback. With repeat off, the same
   // track index is played again.
   NotificationService.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
   {
    @Override
    public void onCompletion(MediaPlayer mp)
    {
     Log.d("===", "complete" + PlayerSettings.playCount);
     if (PlayerSettings.repeatEnabled)
     {
      PlayerSettings.playCount++;
      songCountText.setText("Count : " + PlayerSettings.playCount + " / " + PlayerSettings.getMaxCount(getApplicationContext()));
      // Past the limit: the notification and play icon show the stopped state, the panel and count
      // are hidden, repeat is switched off and timerRunning is set, and the early return skips the
      // replay below.
      if (PlayerSettings.getMaxCount(getApplicationContext()) < PlayerSettings.playCount)
      {
       if (!NotificationService.mediaPlayer.isPlaying())
       {
        Log.d("===", "not playing ");
        MainActivity.updatePlayIcon();
        NotificationService.smallRemoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.btn_playback_play);
        NotificationService.bigRemoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.btn_playback_play);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
         NotificationService.notificationManager.notify(NotificationService.notificationId, NotificationService.currentNotification);
        } else
        {
         NotificationService.notificationManager.notify(101, NotificationService.legacyNotification);
        }
       } else
       {
        MainActivity.updatePlayIcon();
       }
       topLayout.setVisibility(View.GONE);
       songCountText.setVisibility(View.GONE);
       bringControlsToFront();
       NotificationService.mediaPlayer.stop();
       PlayerSettings.repeatEnabled = false;
       PlayerSettings.timerRunning = true;
       return;
      } else
      {
       songCountText.setVisibility(View.VISIBLE);
       bringControlsToFront();
       // Below the limit, the track is replayed only when replayTrack is set; otherwise the count
       // stays on screen and playback stops.
       if (!PlayerSettings.replayTrack)
       {
        return;
       }
      }
     }
     NotificationService.playTrack(NotificationService.trackIndex);
    }
   });
  }
  nextButton.setOnClickListener(MainActivity.this);
  previousButton.setOnClickListener(MainActivity.this);
  clearBackgroundText.setOnClickListener(MainActivity.this);
  getApplicationContext().getPackageName();
 }
 /**
  * Looks up the class name among the services reported by ActivityManager; the play, next,
  * previous and Update handlers use it to choose between starting the service and calling it
  * directly.
  */
 private boolean isServiceRunning(Class<?> serviceClass)
 {
  ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
  for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
  {
   if (serviceClass.getName().equals(service.service.getClassName()))
   {
    return true;
   }
  }
  return false;
 }
 @Override
 public boolean onCreateOptionsMenu(Menu menu)
 {
  // Inflate the menu; this adds items to the action bar if it is present.
  getMenuInflater().inflate(R.menu.main, menu);
  return true;
 }
 @Override
 protected void onStart()
 {
  super.onStart();
  ActivityUtils.applyOnStart(this);
  ActivityUtils.refreshOnStart(this);
 }
 @Override
 protected void onStop()
 {
  super.onStop();
 }
 /**
  * Reads the shared player's state before it checks the button, so the shared player must not be
  * null when this is called; the button check covers calls made before any screen has set
  * playButton.
  */
 public static void updatePlayIcon()
 {
  Log.d("====player", "" + NotificationService.mediaPlayer.isPlaying());
  if (playButton != null)
  {
   playButton.setImageResource(!NotificationService.mediaPlayer.isPlaying() ? R.drawable.btn_playback_play : R.drawable.btn_playback_pause);
  }
 }
 /**
  * The calendar and mm:ss format made here hold the picked timer value between onTimeSet and the
  * Update button.
  */
 private void initPlayerState()
 {
  // A player left by an earlier main screen is released before it is replaced.
  if (backgroundPlayer != null)
  {
   backgroundPlayer.release();
  }
  backgroundPlayer = new MediaPlayer();
  calendar = Calendar.getInstance();
  timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
 }
 @Override
 public boolean onTouch(View view, MotionEvent event)
 {
  return false;
 }
 /**
  * Fills the dialog's three spinners and wires their listeners and the Update button. Each
  * spinner's position 0 means "no choice", and the saved positions under the keys "keyrepeat",
  * "key" and "keyback" are restored before the listeners are attached.
  */
 private void setupSpinners()
 {
  List<String> repeatOptions = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.repeatTime)));
  ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spiner, repeatOptions);
  repeatSpinner.setAdapter(spinnerAdapter);
  savedRepeat = settingsPrefs.getInt("keyrepeat", 0);
  repeatSpinner.setSelection(savedRepeat);
  String[] trackList = new String[NotificationService.trackOptions.length];
  for (int i = 0; i < NotificationService.trackOptions.length; i++)
  {
   // Labels are shown with the first letter in upper case, so "abc" shows as "Abc"; the stored
   // names stay as they were and are still used for lookups.
   trackList[i] = NotificationService.trackOptions[i].substring(0, 1).toUpperCase() + NotificationService.trackOptions[i].substring(1);
  }
  List<String> trackOptions = new ArrayList<String>(Arrays.asList(trackList));
  ArrayAdapter<String> trackAdapter = new ArrayAdapter<String>(this, R.layout.spiner, trackOptions);
  trackSpinner.setAdapter(trackAdapter);
  savedTrack = settingsPrefs.getInt("key", 0);
  trackSpinner.setSelection(savedTrack);
  String[] backgroundList = new String[PlayerSettings.backgroundSounds.length];
  for (int i = 0; i < PlayerSettings.backgroundSounds.length; i++)
  {
   backgroundList[i] = PlayerSettings.backgroundSounds[i].substring(0, 1).toUpperCase() + PlayerSettings.backgroundSounds[i].substring(1);
  }
  List<String> backgroundOptions = new ArrayList<String>(Arrays.asList(backgroundList));
  ArrayAdapter<String> backgroundAdapter = new ArrayAdapter<String>(this, R.layout.spiner, backgroundOptions);
  backgroundSpinner.setAdapter(backgroundAdapter);
  savedBackground = settingsPrefs.getInt("keyback", 0);
  backgroundSpinner.setSelection(savedBackground);
  backgroundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
  {
   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
   {
    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
    ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
    // Position 0 turns the background loop off; any other position goes through
    // setBackgroundIndex, and the new state takes effect only when Update calls playBackground.
    if (position != 0)
    {
     setBackgroundIndex(position);
    } else
    {
     PlayerSettings.backgroundIndex = 0;
     PlayerSettings.backgroundEnabled = false;
    }
    backgroundSelection = position;
   }
   @Override
   public void onNothingSelected(AdapterView<?> parent)
   {
    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
    PlayerSettings.backgroundEnabled = false;
    ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
   }
  });
  repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
  {
   // Keeps only the digit characters in order, so "12 times" gives "12"; a label with no digits
   // gives an empty string, and parseInt then throws NumberFormatException.
   public String extractDigits(String input)
   {
    int length = input.length();
    String digitsOnly = "";
    for (int i = 0; i < length; i++)
    {
     Character character = input.charAt(i);
     if (Character.isDigit(character))
     {
      digitsOnly += character;
     }
    }
    return digitsOnly;
   }
   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
   {
    ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
    // A non-zero repeat choice clears timerRunning and turns repeat on; position 0 turns repeat
    // off unless repeat was already on when the dialog opened, so reopening the dialog does not
    // cancel a running repeat.
    if (position != 0)
    {
     if (position != getResources().getStringArray(R.array.repeatTime).length)
     {
      // This number becomes the maximum play count in setMaxCount when Update is pressed.
      repeatCount = Integer.parseInt(extractDigits(getResources().getStringArray(R.array.repeatTime)[position]));
     }
     PlayerSettings.timerRunning = false;
     PlayerSettings.repeatEnabled = true;
    } else
    {
     if (!PlayerSettings.repeatWasEnabled)
     {
      PlayerSettings.repeatEnabled = false;
     }
    }
    repeatSelection = position;
    // Changing the repeat choice puts the timer label back to its placeholder, so repeat and timer
    // are not both taken by Update; the timer click below does the reverse by resetting the repeat
    // spinner.
    setTimerText.setText(getResources().getString(R.string.set_timer));
   }
   @Override
   public void onNothingSelected(AdapterView<?> parent)
   {
    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
    ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
    PlayerSettings.repeatEnabled = false;
   }
  });
  trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
  {
   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
   {
    ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
    // Position 0 is the placeholder, so the service's track index is one less: position 3 selects
    // trackIndex 2.
    if (position != 0)
    {
     PlayerSettings.trackSelected = true;
     PlayerSettings.timerRunning = false;
     NotificationService.trackIndex = position - 1;
    } else
    {
     PlayerSettings.trackSelected = false;
    }
    trackSelection = position;
   }
   @Override
   public void onNothingSelected(AdapterView<?> parent)
   {
    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
    PlayerSettings.trackSelected = false;
    ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
   }
  });
  setTimerText.setOnClickListener(new OnClickListener()
  {
   @Override
   public void onClick(View view)
   {
    // The picker opens at 0:00 in 24-hour mode; onTimeSet reads its hour as minutes and its minute
    // as seconds.
    TimePickerDialog.newInstance(MainActivity.this, 0, 0, true).show(getFragmentManager(), getResources().getString(R.string.timePicker));
    repeatSpinner.setSelection(0);
   }
  });
  // Applies the dialog's choices in order: it resets the play count and maximum, then either
  // starts the countdown or clears the timer, then sets the background, saves the spinner
  // positions, starts the track if one was chosen, and resets the dialog controls last, after they
  // have been read.
  updateButton.setOnClickListener(new OnClickListener()
  {
   @Override
   public void onClick(View view)
   {
    // The count starts at 1 because the track about to play is the first play; the completion
    // listener raises it after each play ends.
    PlayerSettings.playCount = 1;
    if (PlayerSettings.repeatEnabled)
    {
     PlayerSettings.setMaxCount(getApplicationContext(),repeatCount);
     songCountText.setText("Count : " + PlayerSettings.playCount + " / " + PlayerSettings.getMaxCount(getApplicationContext()));
    }
    // Any earlier countdown is cancelled first, so two timers never update the same text.
    if (countDownTimer != null)
    {
     countDownTimer.cancel();
     stopButton.setVisibility(View.GONE);
    }
    // A label that differs from the placeholder means onTimeSet ran. The calendar's minutes and
    // seconds are turned back into seconds: 02:30 gives 2 times 60 plus 30, so 150 seconds. Repeat
    // is turned off so the timer alone ends playback.
    if (!setTimerText.getText().equals(getResources().getString(R.string.set_timer)))
    {
     String timeValue = timeFormat.format(calendar.getTime());
     String[] timeParts = timeValue.split(":");
     int minutes = Integer.parseInt(timeParts[0]);
     int seconds = Integer.parseInt(timeParts[1]);
     int totalSeconds = minutes * 60 + seconds;
     PlayerSettings.timerRunning = true;
     PlayerSettings.repeatEnabled = false;
     PlayerSettings.timerEnabled = true;
     startTimer(totalSeconds);
    } else
    {
     PlayerSettings.timerRunning = false;
     PlayerSettings.timerEnabled = false;
     timerText.setVisibility(View.GONE);
    }
    if (backgroundSpinner.getSelectedItemPosition() != 0)
    {
     setBackgroundIndex(backgroundSpinner.getSelectedItemPosition());
     clearBackgroundText.setVisibility(View.VISIBLE);
    } else
    {
     clearBackgroundText.setVisibility(View.GONE);
    }
    if (PlayerSettings.timerRunning)
    {
     songCountText.setVisibility(View.GONE);
    }
    if (PlayerSettings.repeatEnabled)
    {  songCountText.setVisibility(View.VISIBLE);
    } else
    {
     songCountText.setVisibility(View.GONE);
    }
    // Positions are saved before the spinners are reset to 0 below, so the values stored come from
    // the user's choices and not from the reset.
    final SharedPreferences.Editor editor = settingsPrefs.edit();
    editor.putInt("keyrepeat", repeatSelection);
    editor.putInt("key", trackSelection);
    editor.putInt("keyback", backgroundSelection);
    editor.commit();
    if (!NotificationService.hasStarted)
    {
     Log.d("===", "first time : ");
     NotificationService.hasStarted = true;
    }
    // A chosen track is played right away. If the service is not running it is started first, in
    // the foreground on Android O and later, and the notification and play calls run 500 ms after
    // that start request and not at once.
    if (PlayerSettings.trackSelected)
    {
     if (!isServiceRunning(NotificationService.class))
     {
      Intent intent = new Intent(MainActivity.this, NotificationService.class);
      intent.setAction(NotificationService.ACTION_START_FOREGROUND);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
       MainActivity.this.getApplicationContext().startForegroundService(intent);
      } else
      {
       MainActivity.this.startService(intent);
      }
      new Handler().postDelayed(new Runnable()
      {
       @Override
       public void run()
       {
        if (!NotificationService.mediaPlayer.isPlaying())
        {
         NotificationService.initNotification();
        }
        NotificationService.refreshNotification();
        NotificationService.playTrack(NotificationService.trackIndex);
        MainActivity.updatePlayIcon();
       }
      }, 500);
     } else
     {
      Log.d("===", "null : " + NotificationService.trackIndex);
      if (!NotificationService.mediaPlayer.isPlaying())
      {
       NotificationService.initNotification();
      }
      NotificationService.refreshNotification();
      NotificationService.playTrack(NotificationService.trackIndex);
      MainActivity.updatePlayIcon();
     }
    }
    // The top panel with count, timer or background controls shows only when a timer or repeat is
    // active.
    if (PlayerSettings.timerRunning || PlayerSettings.repeatEnabled)
    {
     topLayout.setVisibility(View.VISIBLE);
    }
    bringControlsToFront();
    // Starts or stops the background loop based on the flags set above; with no background chosen
    // this only stops and resets the background player.
    playBackground(PlayerSettings.backgroundIndex);
    PlayerSettings.trackSelected = false;
    setTimerText.setText(getResources().getString(R.string.set_timer));
    trackSpinner.setSelection(0);
    repeatSpinner.setSelection(0);
    musicDialog.dismiss();
   }
  });
 }
 /**
  * Positions 1 and 2 become background indexes 1 and 2; any other position turns the background on
  * but leaves the previous index in place.
  */
 protected void setBackgroundIndex(int position)
 {
  PlayerSettings.backgroundEnabled = true;
  switch (position)
  {
   case 1:
    PlayerSettings.backgroundIndex = 1;
    break;
   case 2:
    PlayerSettings.backgroundIndex = 2;
    break;
  }
 }
 /**
  * Creates a new dialog each time and finds its controls; setupSpinners needs those spinner and
  * button fields, so it must run after they are found.
  */
 public void showSoundDialog()
 {
  musicDialog = new Dialog(this);
  musicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  musicDialog.setContentView(R.layout.musicoption_main);
  repeatSpinner = (Spinner) musicDialog.findViewById(R.id.spinnerRepeat);
  trackSpinner = (Spinner) musicDialog.findViewById(R.id.spinnerTrack);
  backgroundSpinner = (Spinner) musicDialog.findViewById(R.id.spinnerBackground);
  closeButton = (ImageView) musicDialog.findViewById(R.id.txtClose);
  setTimerText = (TypefaceTextView) musicDialog.findViewById(R.id.txtCountDown);
  updateButton = (Button) musicDialog.findViewById(R.id.btnUpdate);
  closeButton.setOnClickListener(this);
  // Records that repeat was active when the dialog opened; the repeat listener reads this to keep
  // repeat on when position 0 is chosen, and nothing in this class clears it.
  if (PlayerSettings.repeatEnabled)
  {
   PlayerSettings.repeatWasEnabled = true;
  }
  trackSpinner.setSelection(savedTrack);
  setupSpinners();
  musicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  musicDialog.getWindow().getAttributes().windowAnimations = R.style.SettingDialog;
  if (!musicDialog.isShowing())
  {
   musicDialog.show();
  }
 }
 /**
  * When the count, timer or clear-background text is visible, the top panel goes to the front;
  * otherwise the main layout does, so the status texts are not hidden under it.
  */
 public void bringControlsToFront()
 {
  RelativeLayout layoutToBringFront = (songCountText.isShown() || timerText.isShown() || clearBackgroundText.isShown()) ? topLayout : mainLayout;
  layoutToBringFront.bringToFront();
 }
 /**
  * The player is always stopped and reset first, since a new data source can only be set in the
  * idle state. The asset name is the background name plus ".ogg", and it loops until turned off.
  * On an IOException the trace is printed and the player stays reset and silent.
  */
 protected void playBackground(int backgroundType)
 {
  if (PlayerSettings.backgroundEnabled)
  {
   clearBackgroundText.setVisibility(View.VISIBLE);
   try
   {
    backgroundPlayer.stop();
    backgroundPlayer.reset();
    AssetFileDescriptor afd = getAssets().openFd(PlayerSettings.backgroundSounds[backgroundType] + ".ogg");
    backgroundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    // The descriptor can be closed once setDataSource has taken its offset and length.
    afd.close();
    backgroundPlayer.prepare();
    backgroundPlayer.setLooping(true);
    backgroundPlayer.start();
   } catch (IOException e)
   {
    e.printStackTrace();
   }
  } else
  {
   backgroundPlayer.stop();
   backgroundPlayer.reset();
  }
 }
 /**
  * Writes the picker's hour into the calendar's minute field and its minute into the second field,
  * so a pick of 1:30 shows as "01:30" and later becomes a 90-second countdown.
  */
 @Override
 public void onTimeSet(RadialPickerLayout view, int hoursOfDay, int minutes)
 {
  calendar.set(Calendar.MINUTE, hoursOfDay);
  calendar.set(Calendar.SECOND, minutes);
  updateClock();
 }
 private void updateClock()
 {
     setTimerText.setText(timeFormat.format(calendar.getTime()));
 }
 /**
  * Asks before leaving: the dialog cannot be dismissed by touching outside it, OK closes it and
  * finishes the activity, and Cancel only closes it.
  */
 @Override
 public void onBackPressed()
 {
  final Dialog exitDialog = new Dialog(this);
  if (!exitDialog.isShowing())
  {
   exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
   exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
   exitDialog.setContentView(R.layout.exit_dialog);
   exitDialog.setCancelable(false);
   TypefaceTextView cancelButton = (TypefaceTextView) exitDialog.findViewById(R.id.txtCancel);
   TypefaceTextView okButton = (TypefaceTextView) exitDialog.findViewById(R.id.txtOk);
   okButton.setOnClickListener(new View.OnClickListener()
   {
    @Override
    public void onClick(View v)
    {
     exitDialog.cancel();
     finish();
    }
   });
   cancelButton.setOnClickListener(new View.OnClickListener()
   {
    @Override
    public void onClick(View view)
    {
     exitDialog.dismiss();
    }
   });
   exitDialog.show();
  }
 }
 /**
  * Handles all the clicks this class registers for itself. Play, next and previous start the
  * service when it is not running and act 500 ms later; when it is running they act at once and
  * fall through to the icon update at the end. Every other case returns early.
  */
 @Override
 public void onClick(View view)
 {
  switch (view.getId())
  {
   case R.id.txtPlay:
    if (!isServiceRunning(NotificationService.class))
    {
     Intent intent = new Intent(MainActivity.this, NotificationService.class);
     intent.setAction(NotificationService.ACTION_START_FOREGROUND);
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
     {
      MainActivity.this.getApplicationContext().startForegroundService(intent);
     } else
     {
      MainActivity.this.startService(intent);
     }
     new Handler().postDelayed(new Runnable()
     {
      @Override
      public void run()
      {
       NotificationService.initNotification();
       NotificationService.togglePlayPause();
       updatePlayIcon();
      }
     }, 500);
     return;
    } else
    {
     // A missing shared player is created before the service methods run, since they use it
     // directly.
     if (NotificationService.mediaPlayer == null)
     {
      NotificationService.mediaPlayer = new MediaPlayer();
     }
     NotificationService.initNotification();
     NotificationService.refreshNotification();
     NotificationService.togglePlayPause();
    }
    break;
   case R.id.txtNext:
    if (!isServiceRunning(NotificationService.class))
    {
     if (NotificationService.mediaPlayer == null)
     {
      NotificationService.mediaPlayer = new MediaPlayer();
     }
     Intent intent = new Intent(MainActivity.this, NotificationService.class);
     intent.setAction(NotificationService.ACTION_START_FOREGROUND);
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
     {
      MainActivity.this.getApplicationContext().startForegroundService(intent);
     } else
     {
      MainActivity.this.startService(intent);
     }
     new Handler().postDelayed(new Runnable()
     {
      @Override
      public void run()
      {
       NotificationService.initNotification();
       NotificationService.playNext();
       updatePlayIcon();
      }
     }, 500);
     return;
    }
    if (NotificationService.mediaPlayer == null)
    {
     NotificationService.mediaPlayer = new MediaPlayer();
    }
    // The notification is set up again only when nothing is playing; during playback the existing
    // one is kept.
    if (NotificationService.mediaPlayer != null && !NotificationService.mediaPlayer.isPlaying())
    {
     NotificationService.initNotification();
    }
    NotificationService.playNext();
    break;
   case R.id.adImage:
    // Opens a store listing page in whatever app handles the link.
    getApplicationContext().getPackageName();
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + "com.chalisangrahahindi.hindi.mp3")));
    return;
   case R.id.ivSetting:
    final Intent intent = new Intent(this, SettingActivityNew.class);
    startActivity(intent);
    // The settings screen is started before the PlayerSettings hook is called with this activity.
    PlayerSettings.onSettingsOpened(this);
    return;
   case R.id.txtPrevious:
    if (!isServiceRunning(NotificationService.class))
    {
     if (NotificationService.mediaPlayer == null)
     {
      NotificationService.mediaPlayer = new MediaPlayer();
     }
     Intent intent2 = new Intent(MainActivity.this, NotificationService.class);
     intent2.setAction(NotificationService.ACTION_START_FOREGROUND);
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
     {
      MainActivity.this.getApplicationContext().startForegroundService(intent2);
     } else
     {
      MainActivity.this.startService(intent2);
     }
     new Handler().postDelayed(new Runnable()
     {
      @Override
      public void run()
      {
       NotificationService.initNotification();
       NotificationService.playPrevious();
       updatePlayIcon();
      }
     }, 500);
     return;
    }
    if (NotificationService.mediaPlayer == null)
    {
     NotificationService.mediaPlayer = new MediaPlayer();
    }
    if (NotificationService.mediaPlayer != null && !NotificationService.mediaPlayer.isPlaying())
    {
     NotificationService.initNotification();
    }
    NotificationService.playPrevious();
    break;
   case R.id.txtClose:
    // Closing without Update discards the dialog's choices: the background and track spinners go
    // back to 0, and the repeat spinner does too unless repeat is already active.
    if (!PlayerSettings.repeatEnabled)
    {
     repeatSpinner.setSelection(0);
    }
    backgroundSpinner.setSelection(0);
    trackSpinner.setSelection(0);
    new Handler().postDelayed(new Runnable()
    {
     @Override
     public void run()
     {
     }
    }, 500);
    bringControlsToFront();
    trackSpinner.setSelection(0);
    musicDialog.dismiss();
    return;
   // Turns the background off and calls playBackground, which with the flag false only stops and
   // resets the player.
   case R.id.txtClearBackground:
    clearBackgroundText.setVisibility(View.GONE);
    PlayerSettings.backgroundEnabled = false;
    playBackground(PlayerSettings.backgroundIndex);
    bringControlsToFront();
    backgroundSpinner.setSelection(0);
    return;
   case R.id.ivBell:
    soundPool.play(bellSoundId, 1, 1, 1, 0, 1f);
    return;
   case R.id.ivConch:
    soundPool.play(conchSoundId, 1, 1, 1, 0, 1f);
    return;
   // Stopping the countdown hides its text and button but leaves the track playing; the
   // timerRunning flag is not changed here.
   case R.id.ivStop:
    if (countDownTimer != null)
    {
     countDownTimer.cancel();
    }
    stopButton.setVisibility(View.GONE);
    timerText.setVisibility(View.GONE);
    bringControlsToFront();
    return;
   default:
    return;
  }
  updatePlayIcon();
 }
 @Override
 protected void onNewIntent(Intent intent)
 {
  super.onNewIntent(intent);
 }
 @Override
 protected void onDestroy()
 {
  super.onDestroy();
  // A playing track is paused through the service before the service is stopped, so the icon and
  // notification show the paused state.
  if (NotificationService.mediaPlayer != null && NotificationService.mediaPlayer.isPlaying())
  {
   NotificationService.togglePlayPause();
   MainActivity.updatePlayIcon();
  }
  stopService(new Intent(this, NotificationService.class));
  // The background loop, the bell and conch sounds and the countdown end with the screen.
  PlayerSettings.backgroundEnabled = false;
  playBackground(PlayerSettings.backgroundIndex);
  soundPool.release();
  if (countDownTimer != null)
  {
   countDownTimer.cancel();
  }
 }
 /**
  * Removing the runnable stops the slideshow while the screen is hidden; onResume starts a new
  * one.
  */
 @Override
 protected void onPause()
 {
  super.onPause();
  if (rotationHandler != null)
  {
   rotationHandler.removeCallbacks(rotationRunnable);
  }
  paused = true;
 }
 @Override
 protected void onResume()
 {
  super.onResume();
  // Rotation restarts only after a pause and only if the auto-change preference is on; if it was
  // turned off in settings, any pending runnable is removed.
  if (paused)
  {
   if (PrefsHelper.getBoolean(appPrefs, "isAutoChangeGodImage", true))
   {
    startImageRotation();
   } else
   {
    if (rotationHandler != null)
    {
     rotationHandler.removeCallbacks(rotationRunnable);
    }
   }
  }
 }
}
