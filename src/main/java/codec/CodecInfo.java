package codec;

import java.util.Map;

import player.TrackFormat;

/** A decoder: its MIME type, and the highest level at which it decodes each profile. */
public final class CodecInfo {

    public final String mimeType;

    private final Map<Integer, Integer> maxLevels;

    public CodecInfo(String mimeType, Map<Integer, Integer> maxLevels) {
        this.mimeType = mimeType;
        this.maxLevels = maxLevels;
    }

    /** Whether it decodes the format's profile, and with checkLevel also at the format's level. */
    public boolean supportsFormat(TrackFormat format, boolean checkLevel) {
        Integer maxLevel = maxLevels.get(format.profile);
        return maxLevel != null && (!checkLevel || format.level <= maxLevel);
    }
}
