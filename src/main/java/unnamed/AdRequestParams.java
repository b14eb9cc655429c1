/*
 * Immutable holder that captures ad-targeting inputs (birthday, gender, keyword set,
 * child-directed flag, location) once at construction; every field is final and no argument is
 * checked, so null values are kept as given.
 */
package unnamed;

import android.location.Location;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.Set;

@Deprecated
public class AdRequestParams {
    private final Date birthday;
    private final AdRequest.Gender gender;
    /**
     * The set reference is stored exactly as passed.
     */
    private final Set<String> contentKeywords;
    private final boolean childDirected;
    private final Location location;

    public AdRequestParams(
            final Date birthday,
            final AdRequest.Gender gender,
            final Set<String> contentKeywords,
            final boolean childDirected,
            final Location location)
    {
        this.birthday = birthday;
        this.gender = gender;
        this.contentKeywords = contentKeywords;
        this.childDirected = childDirected;
        this.location = location;
    }
}
