/*
 * Immutable track description: a MIME type plus numeric profile and level, compared against
 * decoder limits.
 */
package player;

public final class TrackFormat {

    public final String mimeType;

    public final int profile;

    public final int level;

    public TrackFormat(String mimeType, int profile, int level) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.level = level;
    }
}
