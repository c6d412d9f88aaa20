/*
 * Two enum constants, EXIF_DIRECTORY_UNKNOWN and EXIF_DIRECTORY_IFD0, with no fields or methods.
 */
package app.metadata;

public enum InactivityTask {
    EXIF_DIRECTORY_UNKNOWN, EXIF_DIRECTORY_IFD0;
}
