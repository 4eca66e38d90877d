/*
 * Holds a type-enhancement setup: a config, a function that gives a report level per annotation,
 * and a flag saying whether enhancement is ignored. The shared DEFAULT is built once, at class
 * load, from the Jsr305Settings defaults and the current version.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class JavaTypeEnhancementState {
    public static final JavaTypeEnhancementState DEFAULT;
    public final EnhancementConfig jsr305;
    public final Function1 reportLevelForAnnotation;
    public final boolean isIgnored;

    static {
        ConfigKey key = Jsr305Settings.KEY;
        VersionInfo current = VersionInfo.CURRENT;
        Preconditions.checkNotNullParameter(current, "configuredKotlinVersion");
        DefaultEnhancement defaultEnhancement = DefaultEnhancement.INSTANCE;
        TypeEnhancementDefaults typeEnhancementDefaults = Jsr305Settings.DEFAULTS;
        VersionInfo versionInfo = typeEnhancementDefaults.sinceVersion;
        // The default level is used when there is no since-version or when it is newer than the
        // current one. For example, since 5 and current 4 gives 5 - 4 = 1 > 0, so the default
        // level is picked.
        ReportLevel reportLevel = (versionInfo == null || versionInfo.value - current.value > 0) ? typeEnhancementDefaults.defaultReportLevel : typeEnhancementDefaults.sinceReportLevel;
        Preconditions.checkNotNullParameter(reportLevel, "globalReportLevel");
        // A WARN global level leaves the second level null; any other level is passed on
        // unchanged.
        ReportLevel reportLevel2 = reportLevel == ReportLevel.WARN ? null : reportLevel;
        DEFAULT = new JavaTypeEnhancementState(new EnhancementConfig(reportLevel, reportLevel2));
    }

    public JavaTypeEnhancementState(EnhancementConfig jsr305) {
        DefaultEnhancement defaultEnhancement = DefaultEnhancement.INSTANCE;
        this.jsr305 = jsr305;
        this.reportLevelForAnnotation = defaultEnhancement;
        // Enhancement is ignored when the config is disabled or when the default function reports
        // IGNORE for the key.
        this.isIgnored = jsr305.disabled || defaultEnhancement.invoke((ConfigKey) Jsr305Settings.KEY) == ReportLevel.IGNORE;
    }

    @Override
    public final String toString() {
        return ComposeNodeInitializer.appendClosing(new StringBuilder("JavaTypeEnhancementState(jsr305=").append(this.jsr305).append(", getReportLevelForAnnotation="), this.reportLevelForAnnotation, ')');
    }
}
