package codec;

import player.TrackFormat;

public final class CodecUtil {

    /** The MIME type of the codecs that also decode the format, through its base layer; or null. */
    public static String alternativeMimeType(TrackFormat format) {
        switch (format.mimeType) {
            case "audio/eac3-joc":
                return "audio/eac3";
            case "video/dolby-vision":
                return "video/hevc";
            default:
                return null;
        }
    }
}
