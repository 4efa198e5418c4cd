package com.telnonia.sport.chart;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

/**
 * Wraps a notification and its manager. Builder-backed work happens only on Android O (API 26) and
 * later; below that, builder and notification stay null.
 */
public class NotificationHelper {

    private final NotificationManager manager;

    private Notification notification;

    private final Notification.Builder builder;

    /**
     * NotificationHelper
     *
     * @param builder builder
     */
    public NotificationHelper(final NotificationBuilder builder) {
        this.manager = builder.manager;
        this.notification = builder.notification;
        this.builder = builder.builder;
    }

    /**
     * Start foreground.startForeground(id, notification)
     *
     * @param service        the service
     * @param notificationId the notification id
     */
    public void startForeground(final Service service, final int notificationId) {
        // Promotes the service to the foreground with the notification made in build(). The
        // platform rejects a notificationId of 0.
        if (notification != null) {
            service.startForeground(notificationId, notification);
        }
    }

    /**
     * Update notification.
     */
    public void updateNotification(int id) {
        // Rebuilds from the builder so changes made since build() are shown. Posting with the same
        // id replaces the existing notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = builder.build();
        }

        if (notification != null) {
            manager.notify(id, notification);
        }
    }

    /**
     * Reposts the last built notification without rebuilding it.
     */
    public void notify(int id) {
        if (notification != null) {
            manager.notify(id, notification);
        }
    }

    /**
     * Update title notification.
     *
     * @param id Notification ID
     * @param title Notification Title
     * @param notificationSubTitle Notification SubTitle
     */
    public void updateTitle(int id, CharSequence title, String notificationSubTitle) {
        // A null or empty title keeps the previous title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(title)) {
                builder.setContentTitle(title);
            }
            notification = builder.build();
        }
        if (notification != null) {
            manager.notify(id, notification);
        }
    }

    public static final class NotificationBuilder {

        private String channelId;

        private final NotificationManager manager;

        private NotificationChannel channel;

        private Context context;

        private Notification notification;

        private Notification.Builder builder;

        /**
         * 如果26及以上，采用初始化api
         * @param context 上下文
         */
        public NotificationBuilder(
                final Context context,
                final NotificationManager manager,
                String name,
                String description,
                int placeholderResId) {
            this.context = context;
            // The name doubles as the channel id. The description becomes the channel's
            // user-visible name.
            this.channelId = name;
            this.manager = manager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is only registered with the system in build(), which must run before
                // anything is posted.
                this.channel = new NotificationChannel(this.channelId, description, NotificationManager.IMPORTANCE_DEFAULT);
                // The builder is bound to the channel id, so every notification it builds goes to
                // this channel.
                this.builder = createBuilder(context, name);
                this.builder.setSmallIcon(placeholderResId);
            }
        }

        /**
         * Sets icon placeholder resource id.
         *
         * @param resId the res id
         * @return the icon placeholder resource id
         */
        public NotificationBuilder setIconPlaceholder(int resId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //设置图标
            }
            return this;
        }

        /**
         * Sets title.
         *
         * @param charSequence the char sequence
         * @return the title
         */
        public NotificationBuilder setTitle(final CharSequence charSequence) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.builder.setContentTitle(charSequence);
            }
            return this;
        }

        /**
         * Sets ticker.
         *
         * @param charSequence the char sequence
         * @return the ticker
         */
        public NotificationBuilder setTicker(final CharSequence charSequence) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.builder.setTicker(charSequence);
            }
            return this;
        }

        /**
         * Sets content intent.
         *
         * @param intent the intent
         * @return the content intent
         */
        public NotificationBuilder setContentIntent(final PendingIntent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.builder.setContentIntent(intent);
            }
            return this;
        }

        /**
         * Sets only alert once.
         *
         * @param onlyAlertOnce the only alert once
         * @return the only alert once
         */
        public NotificationBuilder setOnlyAlertOnce(final boolean onlyAlertOnce) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setOnlyAlertOnce(onlyAlertOnce);
            }
            return this;
        }

        /**
         * Sets custom content view.
         *
         * @param remoteViews the remote views
         * @return the custom content view
         */
        public NotificationBuilder setCustomContentView(final RemoteViews remoteViews) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomContentView(remoteViews);
            }
            return this;
        }

        /**
         * Sets content text.
         *
         * @param charSequence the char sequence
         * @return the content text
         */
        public NotificationBuilder setContentText(final CharSequence charSequence) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setContentText(charSequence);
            }
            return this;
        }

        /**
         * Sets ongoing.
         *
         * @param ongoing the ongoing
         * @return the ongoing
         */
        public NotificationBuilder setOngoing(final boolean ongoing) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setOngoing(ongoing);
            }
            return this;
        }

        /**
         * Sets the priority, e.g. -2 for minimum; the channel's importance decides how it shows.
         *
         * @param priority the priority, e.g. -2 for minimum
         * @return the builder
         */
        public NotificationBuilder setPriority(final int priority) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setPriority(priority);
            }
            return this;
        }

        /**
         * The channel-id constructor exists only from API 26, and this method is called only
         * inside that version check.
         */
        @TargetApi(Build.VERSION_CODES.O)
        private Notification.Builder createBuilder(final Context context,
                                                   final String channelId) {
            return new Notification.Builder(context, channelId);
        }

        /**
         * Build notification helper.
         *
         * @return the notification helper
         */
        public NotificationHelper build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Registering an existing channel id again does not change its importance.
                manager.createNotificationChannel(this.channel);
                this.notification = builder.build();
            }
            return new NotificationHelper(this);
        }
    }
}
