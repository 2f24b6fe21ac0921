/*
 * Empty marker interface; LicenseHelper keeps one in a static field.
 */
package tiny.lib.misc.licensing;

public interface LicenseMarker {
}
