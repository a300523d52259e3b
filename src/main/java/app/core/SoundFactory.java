/*
 * Builds one of two unrelated objects, selected by kind. Kind 0 gives a single-stream SoundPool
 * for notification sounds, and any other value gives a kotlinx serialization enum serializer for
 * the imported captcha-size enum.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import com.stripe.hcaptcha.config.HCaptchaSize;
import kotlinx.serialization.internal.EnumsKt;

public final class SoundFactory implements Function0 {

    public final int kind;

    public SoundFactory(final int value) {
        this.kind = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // One stream at a time, tagged with notification usage and music content type.
                return new SoundPool.Builder()
                        .setMaxStreams(1)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .build();
            default:
                // Maps the enum's constants, in declaration order, to the serial names
                // "invisible", "normal" and "compact", with no annotations on any constant.
                return EnumsKt.createAnnotatedEnumSerializer(
                        "com.stripe.hcaptcha.config.HCaptchaSize",
                        HCaptchaSize.values(),
                        new String[]{"invisible", "normal", "compact"},
                        new Annotation[][]{null, null, null},
                        null);
        }
    }
}
