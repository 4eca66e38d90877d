/*
 * Plain holder for title, subtitle and description text, plus a StringTriple created with each
 * instance.
 */
package app.core;

public final class ProfileInfo {
    public final StringTriple store = new StringTriple();
    public String title;
    public String subtitle;
    public String description;
}
