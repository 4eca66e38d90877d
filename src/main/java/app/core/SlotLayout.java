/*
 * Lays out a scaffold. ScaffoldWithInsets resolves defaulted parameters, remembers a holder for
 * the window insets and draws inside a surface, while ScaffoldContentLayout hands the bars,
 * content, floating button and snackbar host to a subcomposed layout whose measure policy captures
 * them. Both pack each parameter's change state into a dirty int, skip the body when nothing
 * changed and the composer allows skipping, and register a restart lambda holding their arguments
 * so the composable can be re-invoked.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SlotLayout {
    public static final float DefaultSpacing;

    static {
        DefaultSpacing = 16;
    }

    public static final void ScaffoldWithInsets(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 fab,
            Function2 snackbarHost, int fabPosition, long containerColor, long contentColor, WindowInsets windowInsets,
            Function3 content, Composer composer, int changed, int defaults) {
        Composer $composer = composer.startRestartGroup(-1219521777);
        // Each parameter owns three bits of dirty starting at bit 1: modifier 0xe, topBar 0x70,
        // bottomBar 0x380 and so on; within a slot the code writes 4 (shifted) when the composer
        // reports a change, 2 when it does not, and 6 when the parameter is defaulted.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int topBarDefault = defaults & 2;
        Function2 topBarSlot;
        if (topBarDefault != 0) {
            dirty |= 0x30;
            topBarSlot = topBar;
        } else if ((changed & 0x30) == 0) {
            topBarSlot = topBar;
            dirty |= $composer.changedInstance(topBar) ? 32 : 16;
        } else {
            topBarSlot = topBar;
        }
        int bottomBarDefault = defaults & 4;
        Function2 bottomBarSlot;
        if (bottomBarDefault != 0) {
            dirty |= 0x180;
            bottomBarSlot = bottomBar;
        } else if ((changed & 0x180) == 0) {
            bottomBarSlot = bottomBar;
            dirty |= $composer.changedInstance(bottomBar) ? 256 : 128;
        } else {
            bottomBarSlot = bottomBar;
        }
        int fabDefault = defaults & 8;
        Function2 fabSlot;
        if (fabDefault != 0) {
            dirty |= 0xc00;
            fabSlot = fab;
        } else if ((changed & 0xc00) == 0) {
            fabSlot = fab;
            dirty |= $composer.changedInstance(fab) ? 2048 : 1024;
        } else {
            fabSlot = fab;
        }
        int snackbarHostDefault = defaults & 0x10;
        Function2 snackbarSlot;
        if (snackbarHostDefault != 0) {
            dirty |= 0x6000;
            snackbarSlot = snackbarHost;
        } else if ((changed & 0x6000) == 0) {
            snackbarSlot = snackbarHost;
            dirty |= $composer.changedInstance(snackbarHost) ? 16384 : 8192;
        } else {
            snackbarSlot = snackbarHost;
        }
        int fabPositionDefault = defaults & 0x20;
        if (fabPositionDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= $composer.changed(fabPosition) ? 131072 : 65536;
        }
        // For the colours and insets, a defaulted parameter is recorded as unchanged rather than
        // 6; its slot is cleared later once the default value is computed.
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && $composer.changed(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && $composer.changed(contentColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && $composer.changed(windowInsets) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= $composer.changedInstance(content) ? 536870912 : 268435456;
        }
        Modifier resolvedModifier;
        WindowInsets resolvedInsets;
        // The mask tests bit 0 and the low bit of every slot; matching 0x12492492 means no slot
        // holds the changed value and the force bit is clear. For example, a new topBar lambda
        // puts 32 in its slot, bit 16 is then missing, and the body runs.
        if ((dirty & 0x12492493) == 306783378 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedInsets = windowInsets;
        } else {
            $composer.startDefaults();
            // When bit 0 of changed is set and the composer reports its defaults as valid, the
            // default expressions are skipped and the arguments are kept as passed; only the
            // defaulted colour and insets slots are cleared.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                }
                resolvedModifier = modifier;
                resolvedInsets = windowInsets;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                } else {
                    resolvedModifier = modifier;
                }
                if (topBarDefault != 0) {
                    topBarSlot = DefaultSlots.topBar;
                }
                if (bottomBarDefault != 0) {
                    bottomBarSlot = DefaultSlots.bottomBar;
                }
                if (fabDefault != 0) {
                    fabSlot = DefaultSlots.fab;
                }
                if (snackbarHostDefault != 0) {
                    snackbarSlot = DefaultSlots.snackbarHost;
                }
                if (fabPositionDefault != 0) {
                    fabPosition = 2;
                }
                if ((defaults & 0x40) != 0) {
                    // containerColor is resolved before contentColor because the default content
                    // colour is derived from it.
                    containerColor = ((ColorPalette) $composer.consume(PaletteLocals.localPalette)).background;
                    // Clearing the slot marks the value as unknown, so later checks compare the
                    // computed value instead of trusting the caller's bits.
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    contentColor = PaletteLocals.contentColorOf(containerColor, $composer);
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    WeakHashMap viewCache = SystemInsets.viewCache;
                    SystemInsets systemInsets = InsetsConsumer.current($composer);
                    dirty &= 0xf1ffffff;
                    resolvedInsets = systemInsets.insets;
                } else {
                    resolvedInsets = windowInsets;
                }
            }
            $composer.endDefaults();
            // Precedence makes this (dirty & 0xe000000) ^ 0x6000000. Insets count as changed when
            // the slot holds the changed value, or when the slot was cleared, giving 0x6000000
            // here, and the composer sees a different resolvedInsets; the unchanged value
            // 0x2000000 gives 0x4000000, which fails the > test.
            int insetsBits = 0xe000000 & dirty ^ 0x6000000;
            boolean insetsChanged = insetsBits > 67108864 && $composer.changed(resolvedInsets) || (dirty & 0x6000000) == 67108864;
            Object rememberedHolder = $composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // A new InsetsHolder is made on first composition, when the remembered slot is EMPTY,
            // or when the insets changed; otherwise the earlier holder is reused.
            if (insetsChanged || rememberedHolder == empty) {
                rememberedHolder = new InsetsHolder(resolvedInsets);
                $composer.updateRememberedValue(rememberedHolder);
            }
            InsetsHolder insetsHolder = (InsetsHolder) rememberedHolder;
            // The non-short-circuit | makes composer.changed(insetsHolder) run even when the
            // insets test is already true.
            boolean holderChanged = $composer.changed(insetsHolder)
                    | (insetsBits > 67108864 && $composer.changed(resolvedInsets) || (dirty & 0x6000000) == 67108864);
            Object rememberedUpdater = $composer.rememberedValue();
            if (holderChanged || rememberedUpdater == empty) {
                // The updater captures both the holder and the current insets, so it is rebuilt
                // whenever either differs.
                rememberedUpdater = new RememberedFunction(8, insetsHolder, resolvedInsets);
                $composer.updateRememberedValue(rememberedUpdater);
            }
            Function1 additionalModifiers = (Function1) rememberedUpdater;
            ConfigValue insetsProvider = InsetsModifiers.insetsProvider;
            Modifier combinedModifiers = ModifierComposer.applyModifier(resolvedModifier, LayoutMeasurePolicy.measurePolicy, new ModifierAction(3, additionalModifiers));
            ComposableBlock scaffoldContent = ComposableBlocks.composableBlock(-1979205334, new ComposableCaptureLambda(fabPosition, topBarSlot, content, fabSlot, snackbarSlot, insetsHolder, bottomBarSlot), $composer);
            // Shifting by 12 moves containerColor's slot 0x380000 to 0x380 and contentColor's slot
            // 0x1c00000 to 0x1c00, the slots of the surface's third and fourth arguments, so their
            // change states carry over.
            int shiftedDirty = dirty >> 12;
            Surfaces.surface(combinedModifiers, null, containerColor, contentColor, 0.0F, 0.0F, null, scaffoldContent, $composer, shiftedDirty & 0x380 | 0xc00000 | shiftedDirty & 0x1c00, 114);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the resolved modifier and insets with the original
            // changed and defaults bits, so a recomposition re-enters with the same inputs.
            scope.updateScope(new ScaffoldRestartLambda(resolvedModifier, topBarSlot, bottomBarSlot, fabSlot, snackbarSlot,
                    fabPosition, containerColor, contentColor, resolvedInsets, content, changed, defaults));
        }
    }

    public static final void ScaffoldContentLayout(int fabPosition, Function2 topBar, Function3 content, Function2 fab,
            Function2 snackbarHost, WindowInsets insets, Function2 bottomBar, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-975511942);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = ($composer.changed(fabPosition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.changedInstance(topBar) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(content) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(fab) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= $composer.changedInstance(snackbarHost) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= $composer.changed(insets) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= $composer.changedInstance(bottomBar) ? 1048576 : 524288;
        }
        // Seven slots, fabPosition through bottomBar, plus the force bit are tested; 0x92493
        // matching 0x92492 means none of them reports a change.
        if ((dirty & 0x92493) == 599186 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Each term matches one slot holding its changed value, for example (dirty & 0x70) ==
            // 32 for topBar; any match rebuilds the measure policy.
            boolean invalid = (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072
                    | (0xe000 & dirty) == 16384 | (dirty & 0xe) == 4
                    | (0x380000 & dirty) == 1048576 | (dirty & 0x380) == 256;
            Object measurePolicy = $composer.rememberedValue();
            // The policy captures every argument, so reusing it after a change would lay out stale
            // slots.
            if (invalid || measurePolicy == ComposerDefaults.EMPTY) {
                measurePolicy = new ComposableCaptureLambda(topBar, fab, snackbarHost, fabPosition, insets, bottomBar, content, 3);
                $composer.updateRememberedValue(measurePolicy);
            }
            SubcomposeLayouts.subcompose(null, (Function2) measurePolicy, $composer, 0, 1);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLayoutRestartLambda(fabPosition, topBar, content, fab, snackbarHost, insets, bottomBar, changed));
        }
    }
}
