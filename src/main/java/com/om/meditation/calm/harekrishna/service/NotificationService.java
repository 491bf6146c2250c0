/*
 * Drives audio playback of bundled tracks and a foreground media notification whose buttons send
 * actions back to this same service. onStartCommand stores the service as the static context and
 * serviceInstance, then sends each action to playPrevious, togglePlayPause, playNext or a stop
 * path. The playback methods share static state: the player, trackIndex, the hasStarted flag and
 * the two notification layouts. Each one changes the player through playTrack, updates both
 * layouts, then posts the notification again. initNotification must run before any of them, since
 * it creates the layouts and notificationManager they use.
 */
package com.om.meditation.calm.harekrishna.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.om.meditation.calm.harekrishna.android.MainActivity;
import com.shrikrishnachalisa.lordkrishna.R;

import com.om.meditation.calm.harekrishna.util.PlayerSettings;

public class NotificationService extends Service {
	/**
	 * onStartCommand compares the incoming intent's action against these strings to decide which
	 * button was pressed.
	 */
	public static final String ACTION_PLAY = "com.marothiatechs.customnotification.action.play";
	public static final String ACTION_PREV = "com.marothiatechs.customnotification.action.prev";
	public static final String ACTION_NEXT = "com.marothiatechs.customnotification.action.next";
	public static final String ACTION_START_FOREGROUND = "com.marothiatechs.customnotification.action.startforeground";
	public static final String ACTION_STOP_FOREGROUND = "com.marothiatechs.customnotification.action.stopforeground";

	/**
	 * The collapsed and expanded layouts; every playback method edits both and then posts the
	 * notification again, since edits only show once it is posted.
	 */
	public static RemoteViews smallRemoteViews;
	public static RemoteViews bigRemoteViews;
	public static Notification currentNotification;

	public static Notification legacyNotification;

	/**
	 * Used as the notification id on Android O and above; below O the literal 101 is used instead.
	 */
	public static int notificationId = 1;
	/**
	 * Assigned to the running service in onStartCommand; initNotification and playTrack need it to
	 * open assets and build intents.
	 */
	public static Context context;

	public static NotificationService serviceInstance;

	/**
	 * False until the first play; while false, next, previous and play all start the current
	 * trackIndex instead of moving or pausing.
	 */
	public static boolean hasStarted;

	/**
	 * Never created in this class, yet every playback method dereferences it, so it must be
	 * assigned before any of them runs.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * Index into trackFiles, written only by playTrack after wrapping, so it stays within 0 to 5.
	 */
	public static int trackIndex;

	public static NotificationManager notificationManager;
	/**
	 * Asset base names; playTrack appends ".ogg". trackOptions lists the same names after a
	 * leading "None", so trackOptions[i + 1] equals trackFiles[i].
	 */
	public static String [] trackFiles = new String[]{"track2",   "track3",  "track4",   "track5","flute1","flute2"};
	public static String [] trackOptions =  new String[]{"None", "track2",   "track3",  "track4",   "track5","flute1","flute2" };

	/**
	 * Does all its work on Android O and above only: it registers a low-importance channel, builds
	 * the notification with the collapsed layout, then starts the service in the foreground. It
	 * needs the layouts, notificationManager and serviceInstance already set, which is why
	 * initNotification calls it last.
	 */
	private static void startForegroundNotification() {
		Intent notificationIntent = new Intent(context, MainActivity.class);
		PendingIntent pi = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel chan = new NotificationChannel("channel-01",
					"Channel Name", NotificationManager.IMPORTANCE_LOW);
			chan.setDescription("This is my channel");
			chan.setShowBadge(true);
			notificationManager.createNotificationChannel(chan);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01");
			builder.setColor(Color.WHITE);
			builder.setSmallIcon(R.mipmap. krishnalogo);
			builder.setOngoing(true);
			builder.setContentTitle("Album");
			builder.setContentText("Artist");
			builder.setTicker("Song Name");
			builder.setCustomContentView(smallRemoteViews);
			builder.setContentIntent(pi);
			builder.setChannelId("channel-01");
			Notification notification = builder.build();
			// The builder was given only the collapsed view, so the expanded layout is attached to
			// the built notification afterwards.
			notification.bigContentView = bigRemoteViews;
			currentNotification = notification;
			serviceInstance.startForeground(notificationId, currentNotification);
			notificationManager.notify(notificationId, currentNotification);

		}


		TaskStackBuilder.create(context).addNextIntent(notificationIntent);

	}

	/**
	 * The first call plays the current track; later calls pass trackIndex + 1 and rely on
	 * playTrack to wrap it, so from index 5 the request is 6, which becomes 0.
	 */
	public static void playNext(){

		if(!mediaPlayer.isPlaying()){
			smallRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
		}
		if(!hasStarted){
			playTrack(trackIndex);
			hasStarted = true;
		}else {
			playTrack(trackIndex+1);
		}


		// Read after playTrack has stored the wrapped index, so the label names the track now
		// playing.
		smallRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);
		bigRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);
		// The notification is posted again under the id it was started with: notificationId on O
		// and above, 101 below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			notificationManager.notify(notificationId, currentNotification);
		}else {
			notificationManager.notify(101, legacyNotification);
		}
		MainActivity.updatePlayIcon();
	}

	/**
	 * The icon is chosen from the state before the toggle: a playing player gets the play icon
	 * because it is about to pause. Resuming calls playTrack, which resets and prepares the player
	 * again, so the file plays from its start.
	 */
	public static void togglePlayPause() {


		if (!mediaPlayer.isPlaying()) {
			smallRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
		} else {
			smallRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_play);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_play);
		}
		smallRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);
		bigRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			notificationManager.notify(notificationId, currentNotification);
		}else {
			notificationManager.notify(101, legacyNotification);

		}


				if(!hasStarted){
					hasStarted =  true;
					playTrack(trackIndex);
				}else {
					if(mediaPlayer.isPlaying()) {
						Log.d("===", "pause");
						mediaPlayer.pause();
						PlayerSettings.playing = false;

					}else {
						playTrack(trackIndex);
						Log.d("===", "resume");

					}
				}


		MainActivity.updatePlayIcon();

	}

	/**
	 * Wraps the index, loads the asset into the player, applies looping, starts playback, marks
	 * PlayerSettings.playing and refreshes the notification. Any other out-of-range value goes to
	 * an end of the list: -3 becomes 5 and 9 becomes 0. Any exception is only logged, so the
	 * player may be left reset and PlayerSettings.playing keeps its old value.
	 */
	public static void playTrack(int index) {
		Log.d("===","running "+index);

		try {
			// MediaPlayer accepts a new data source only in the idle state, and reset returns it
			// there from any state.
			mediaPlayer.reset();
			// Out-of-range indexes wrap around the track list
			if (index < 0 || index > trackFiles.length - 1) {
				if (index < 0) {
					index = trackFiles.length - 1;

				} else {
					index = 0;

				}
			}
			trackIndex = index;
			AssetFileDescriptor afd = context.getAssets().openFd(trackFiles[index] + ".ogg");
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// setDataSource has already read the descriptor's range when it returns, so the asset
			// descriptor can be closed before prepare.
			afd.close();
			// prepare is synchronous, so the calling thread waits until the track is ready to
			// start.
			mediaPlayer.prepare();

			if(PlayerSettings.looping) {
				mediaPlayer.setLooping(true);
				Log.d("===", "is loop");
			}else {
				mediaPlayer.setLooping(false);
				Log.d("===", "no loop");
			}
			Log.d("===","real start");
			mediaPlayer.start();
			PlayerSettings.playing =  true;
			smallRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
			refreshNotification();
		} catch (Exception E) {
			Log.d("===", "rerror : " + E);
		}
	}





	/**
	 * Mirrors playNext using trackIndex - 1; from index 0 the request is -1, which playTrack wraps
	 * to 5.
	 */
	static public void playPrevious() {

		if(!mediaPlayer.isPlaying()){
			smallRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
		}
		if(!hasStarted){
			playTrack(trackIndex);
			hasStarted = true;
		}else {
			playTrack(trackIndex-1);
		}
		smallRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);
		bigRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			notificationManager.notify(notificationId, currentNotification);
		}else {
			notificationManager.notify(101, legacyNotification);
		}
		MainActivity.updatePlayIcon();
	}

	/**
	 * Builds both layouts, wires their buttons to this service, sets the play icon and placeholder
	 * texts, then starts the foreground notification. It needs context and serviceInstance, which
	 * onStartCommand sets.
	 */
	public static void initNotification() {

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);



			smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.status_bar);

			// Make notification for expanded view
			bigRemoteViews = new RemoteViews(context.getPackageName(),
					R.layout.status_bar_expanded);

			/*
			Getting from helper class method and set into image view
			 */
			smallRemoteViews.setViewVisibility(R.id.status_bar_icon, View.VISIBLE);
			smallRemoteViews.setViewVisibility(R.id.status_bar_album_art, View.GONE);
			bigRemoteViews.setImageViewBitmap(R.id.status_bar_album_art, AlbumArt.getBitmap(context));

			Intent notificationIntent = new Intent(context, MainActivity.class);
			PendingIntent pi = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);

			// Intent for button click play pause prev next and collapse
			Intent previousIntent = new Intent(context, NotificationService.class);
			previousIntent.setAction(ACTION_PREV);
			PendingIntent ppreviousIntent = PendingIntent.getService(context, 0,
					previousIntent, 0);

			Intent playIntent = new Intent(context, NotificationService.class);
			playIntent.setAction(ACTION_PLAY);
			PendingIntent pplayIntent = PendingIntent.getService(context, 0,
					playIntent, 0);

			Intent nextIntent = new Intent(context, NotificationService.class);
			nextIntent.setAction(ACTION_NEXT);
			PendingIntent pnextIntent = PendingIntent.getService(context, 0,
					nextIntent, 0);

			Intent closeIntent = new Intent(context, NotificationService.class);
			closeIntent.setAction(ACTION_STOP_FOREGROUND);
			PendingIntent pcloseIntent = PendingIntent.getService(context, 0,
					closeIntent, 0);
		/*
		Attach on click
		 */
			smallRemoteViews.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
			// Play goes to togglePlayPause, next to playNext, prev to playPrevious, and collapse
			// to the stop path in onStartCommand.
			bigRemoteViews.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);
			smallRemoteViews.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
			bigRemoteViews.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);
			smallRemoteViews.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);
			bigRemoteViews.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);
			smallRemoteViews.setOnClickPendingIntent(R.id.status_bar_collapse,
					pcloseIntent);
			bigRemoteViews.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);
			// Starts with the play icon because nothing is playing yet; playTrack later switches
			// it to pause.
			smallRemoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.btn_playback_play);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play, R.drawable.btn_playback_play);


			smallRemoteViews.setTextViewText(R.id.status_bar_artist_name, "Artist Name");
			bigRemoteViews.setTextViewText(R.id.status_bar_artist_name, "Artist Name");
			bigRemoteViews.setTextViewText(R.id.status_bar_album_name, "Album Name");



			// Below O the notification fields are filled in directly and the service goes
			// foreground under id 101. This is why the other methods post under 101 on those
			// versions.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				startForegroundNotification();
			} else {
				legacyNotification = new Notification.Builder(context).build();
				legacyNotification.contentView = smallRemoteViews;
				legacyNotification.bigContentView = bigRemoteViews;
				// An ongoing notification cannot be swiped away by the user while the service is
				// in the foreground.
				legacyNotification.flags =   Notification.FLAG_ONGOING_EVENT;
				legacyNotification.icon = R.mipmap. krishnalogo;
				legacyNotification.contentIntent = pi;

				serviceInstance.startForeground(101,legacyNotification);


			}




	}

	/**
	 * Syncs the icon with the player's actual state and the label with trackIndex, then posts
	 * again. playTrack calls it right after start, so the icon shows pause.
	 */
	public static void refreshNotification(){
		if(mediaPlayer.isPlaying()){
			smallRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_pause);
		}else {
			smallRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_play);
			bigRemoteViews.setImageViewResource(R.id.status_bar_play,
					R.drawable.btn_playback_play);
		}

		smallRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);
		bigRemoteViews.setTextViewText(R.id.status_bar_artist_name, trackFiles[trackIndex]);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			notificationManager.notify(notificationId, currentNotification);
		}else {
			notificationManager.notify(101, legacyNotification);
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Passing true also removes the foreground notification when the service is torn down.
		stopForeground(true);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Set on every command so the static methods always have the live service as their Context
		// and foreground owner.
		context = this;
		serviceInstance = this;


		try{
			// After a START_STICKY restart the intent can be null; that NullPointerException, like
			// any other from uninitialized static state, is swallowed here.
			if (intent.getAction().equals(
					ACTION_START_FOREGROUND)) {



			} else if (intent.getAction().equals(ACTION_PREV)) {

				if(mediaPlayer!=null){
					mediaPlayer.isPlaying();
				}
				playPrevious();
			} else if (intent.getAction().equals(ACTION_PLAY)) {
				togglePlayPause();
			} else if (intent.getAction().equals(ACTION_NEXT)) {


				if(mediaPlayer!=null){
					mediaPlayer.isPlaying();
				}
				playNext();
			} else if (intent.getAction().equals(ACTION_STOP_FOREGROUND)) {

				notificationManager.cancel(101);

				// stop is called only while the player is playing, and PlayerSettings.playing is
				// cleared with it.
				if(mediaPlayer.isPlaying()){
					mediaPlayer.stop();
					PlayerSettings.playing = false;
				}

				// This removes the foreground notification, then stopSelf ends the service, which
				// leads to onDestroy.
				NotificationService.this.stopForeground(true);
				NotificationService.this.stopSelf();
				MainActivity.updatePlayIcon();

			}
		}catch(NullPointerException e){

		}



		// Asks the system to recreate the service after it is killed, delivering a null intent.
		return START_STICKY;
	}
}
