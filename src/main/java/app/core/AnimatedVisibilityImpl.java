/*
 * Drives the enter and exit animation of content whose visibility follows a transition, written
 * against the Compose runtime's low-level composer calls. animatedVisibility turns a boolean into
 * a transition, fills in default enter, exit and label values, and hands off to animateContent.
 * animateContent adds a layout modifier and calls animateEnterExit. animateEnterExit builds a
 * child transition over EnterExitPhase values, decides whether the content stays in the tree, and
 * emits a single layout node that hosts the content. resolveTargetState maps a parent state to a
 * phase, and animateEnterExit calls it twice per composition.
 */
package app.core;

import androidx.compose.animation.OnLookaheadMeasured;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class AnimatedVisibilityImpl {
    /**
     * Each argument owns a 3-bit slot in the changed, dirty and defaults masks, starting at bit 1,
     * so transition uses 0x6 and visible uses 0x30. A slot holding 4 means "changed", 2 means
     * "unchanged", and 6 marks a default or static argument. The composer's restart group ends at
     * the bottom of the method, where a restart scope captures every argument so the call can be
     * re-run later.
     */
    public static final void animateEnterExit(AnimatedTransition transition, Function1 visible, Modifier modifier, EnterSpec enter, ExitSpec exit, Function2 shouldDisposeBlock, OnLookaheadMeasured onLookaheadMeasured, Function3 content, Composer composer, int changed, int defaults) {
        OnLookaheadMeasured lookaheadMeasured = onLookaheadMeasured;
        Composer restartComposer = composer.startRestartGroup(-891967166);
        // Collect which arguments changed since the last composition
        int dirty;
        // A set default bit fills the whole slot with 6, so the composer never compares that
        // argument.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The composer compares the argument only when the caller left its slot at 0. For
            // example, if changed(transition) is true, the slot becomes 4.
            dirty = (restartComposer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(visible) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(enter) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(exit) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changedInstance(shouldDisposeBlock) ? 131072 : 65536;
        }
        // Bit 0x200000 in the caller's flags picks identity comparison (changedInstance) over
        // equality comparison (changed) for the lookahead callback.
        int lookaheadDefault = defaults & 0x40;
        int lookaheadBits = 1572864;
        if (lookaheadDefault == 0) {
            if ((0x180000 & changed) == 0) {
                lookaheadBits = ((changed & 0x200000) == 0 ? restartComposer.changed(onLookaheadMeasured) : restartComposer.changedInstance(onLookaheadMeasured)) ? 1048576
                        : 524288;
                dirty |= lookaheadBits;
            }
        } else {
            dirty |= lookaheadBits;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 8388608 : 4194304;
        }
        // The mask covers bit 0 and the low bit of all eight slots, so skipping needs every low
        // bit set and bit 0 clear. A slot of 4, which means "changed", has a clear low bit and
        // prevents the skip.
        if ((0x492493 & dirty) == 4793490 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults bit 0x40 means no lookahead callback was supplied, so the lookahead
            // modifier further down is left out.
            if (lookaheadDefault != 0) {
                lookaheadMeasured = null;
            }
            // The group stays empty only when the predicate is false for both the target and
            // current states and the transition is neither seeking nor running.
            if (!(Boolean) visible.invoke(transition.targetState.getValue()) && !(Boolean) visible.invoke(transition.getCurrentState()) && !transition.isSeeking() && !transition.isRunning()) {
                restartComposer.startReplaceGroup(1790262234);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1787977937);
                int transitionBits = dirty & 0xe;
                int childBits = transitionBits | 0x30;
                int childTransitionBits = childBits & 0xe;
                int unchanged = 0;
                // A slot of 0 gives (0 ^ 6) = 6 > 4, so the composer checks for a change. A slot
                // of 4 counts as a change with no check. A slot of 2 gives 4, which is not greater
                // than 4, so nothing is re-read.
                int initialInvalid = (childTransitionBits ^ 6) > 4 && restartComposer.changed(transition) || (childBits & 6) == 4 ? 1 : 0;
                // The initial state is remembered so later compositions keep the state the content
                // started from, unless the transition itself changed.
                Object initialValue = restartComposer.rememberedValue();
                EmptyMarker empty = ComposerMarkers.EMPTY;
                if (initialInvalid != 0 || initialValue == empty) {
                    initialValue = transition.getCurrentState();
                    restartComposer.updateRememberedValue(initialValue);
                }
                // While seeking, the live current state replaces the remembered one, so the
                // starting phase tracks the seek position.
                Object initialState = transition.isSeeking() ? transition.getCurrentState() : initialValue;
                restartComposer.startReplaceGroup(-466616829);
                // Each resolveTargetState call runs inside its own replace group, so the two calls
                // keep separate remembered "has been visible" flags.
                EnterExitPhase initialPhase = resolveTargetState(transition, visible, initialState, restartComposer);
                restartComposer.endReplaceGroup();
                Object targetValue = transition.targetState.getValue();
                restartComposer.startReplaceGroup(-466616829);
                EnterExitPhase targetPhase = resolveTargetState(transition, visible, targetValue, restartComposer);
                restartComposer.endReplaceGroup();
                // This re-packs the transition bits into a flag word for the remembers that
                // follow. The 0x1c00 term is taken from childBits shifted left by 6.
                int childFlags = childTransitionBits | childBits << 6 & 0x1c00;
                Lazy lazyValue = Transitions.lazyValue;
                int transitionChange = childFlags & 0xe ^ 6;
                int childInvalid = transitionChange > 4 && restartComposer.changed(transition) || (childFlags & 6) == 4 ? 1 : 0;
                Object childValue = restartComposer.rememberedValue();
                if (childInvalid != 0 || childValue == empty) {
                    // The child transition starts in the initial phase. Its label appends " >
                    // EnterExitTransition" to the parent's label.
                    childValue = new AnimatedTransition(new TransitionStateHolder(initialPhase), transition, StringHelpers.concat(new StringBuilder(), transition.label, " > EnterExitTransition"));
                    restartComposer.updateRememberedValue(childValue);
                }
                AnimatedTransition childTransition = (AnimatedTransition) childValue;
                // The callback is rebuilt when either the parent or the child transition changes,
                // and it is then passed as the disposable effect for the child.
                boolean disposerInvalid = (transitionChange > 4 && restartComposer.changed(transition) || (childFlags & 6) == 4) | restartComposer.changed(childTransition);
                Object disposerValue = restartComposer.rememberedValue();
                if (disposerInvalid || disposerValue == empty) {
                    disposerValue = new TransitionCallbacks(5, transition, childTransition);
                    restartComposer.updateRememberedValue(disposerValue);
                }
                Effects.disposableEffect(childTransition, (Function1) disposerValue, restartComposer);
                // While seeking, the child transition is driven to the parent's play time between
                // the two phases. Otherwise it animates toward targetPhase with seeking turned
                // off.
                if (transition.isSeeking()) {
                    childTransition.seek(transition.playTimeNanos, initialPhase, targetPhase);
                } else {
                    childTransition.updateTarget(targetPhase);
                    childTransition.seekingState.setValue(Boolean.FALSE);
                }
                // The latest shouldDisposeBlock is kept in state, so the check task below can read
                // a newer block without being rebuilt.
                MutableState shouldDispose = StateFactory.rememberUpdated(shouldDisposeBlock, restartComposer);
                Object childCurrent = childTransition.getCurrentState();
                SnapshotState childTarget = childTransition.targetState;
                // This value is computed on every composition but only seeds the state created
                // below, the first time through.
                Object initialDispose = shouldDisposeBlock.invoke(childCurrent, childTarget.getValue());
                boolean checkInvalid = restartComposer.changed(childTransition) | restartComposer.changed(shouldDispose);
                Object checkValue = restartComposer.rememberedValue();
                if (checkInvalid || checkValue == empty) {
                    checkValue = new DisposeCheckTask(childTransition, shouldDispose, null);
                    restartComposer.updateRememberedValue(checkValue);
                }
                Function2 disposeCheck = (Function2) checkValue;
                Object disposeValue = restartComposer.rememberedValue();
                // The state is created once and kept across compositions. After that it is updated
                // by the task launched below.
                if (disposeValue == empty) {
                    disposeValue = StateFactory.mutableStateOf(initialDispose, NoViewModelStoreOwnerProvider.INSTANCE);
                    restartComposer.updateRememberedValue(disposeValue);
                }
                MutableState shouldDisposeState = (MutableState) disposeValue;
                UnitValue unit = UnitValue.INSTANCE;
                boolean changedInstance = restartComposer.changedInstance(disposeCheck);
                Object producerValue = restartComposer.rememberedValue();
                if (changedInstance || producerValue == empty) {
                    producerValue = new StateProducerTask(disposeCheck, shouldDisposeState, null);
                    restartComposer.updateRememberedValue(producerValue);
                }
                // The effect is keyed on UnitValue.INSTANCE, a constant key, and is given the
                // remembered producer task.
                Effects.launchedEffect(unit, (Function2) producerValue, restartComposer);
                Object currentPhase = childTransition.getCurrentState();
                EnterExitPhase postExit = EnterExitPhase.PostExit;
                // Content is dropped from the tree only when the child has settled in PostExit,
                // both current and target, and the dispose state is true.
                if (currentPhase == postExit && childTarget.getValue() == postExit && (Boolean) shouldDisposeState.getValue()) {
                    restartComposer.startReplaceGroup(1790256282);
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(1788869559);
                    // The scope is rebuilt only when the transition slot reads 4 (changed).
                    // Otherwise the remembered scope stays, even if the child transition was
                    // recreated.
                    int scopeInvalid = transitionBits == 4 ? 1 : 0;
                    Object scopeValue = restartComposer.rememberedValue();
                    if (scopeInvalid != 0 || scopeValue == empty) {
                        scopeValue = new VisibilityScope(childTransition);
                        restartComposer.updateRememberedValue(scopeValue);
                    }
                    VisibilityScope visibilityScope = (VisibilityScope) scopeValue;
                    int shifted = dirty >> 6;
                    // This shifts the caller's enter and exit slots into the flag positions
                    // expected by the callee. The 0x6000 term marks the label argument.
                    Modifier enterExitModifier = androidx.compose.animation.b.a(childTransition, enter, exit, "Built-in", restartComposer,
                            shifted & 0x70 | 0x6000 | shifted & 0x380);
                    Modifier lookaheadModifier = androidx.compose.ui.k.b;
                    if (lookaheadMeasured != null) {
                        restartComposer.startReplaceGroup(1789227361);
                        // The lambda is rebuilt when the lookahead slot reads exactly 1048576
                        // (changed), or when identity comparison was requested and the instance
                        // differs.
                        int lookaheadInvalid = (0x380000 & dirty) == 1048576
                                || (dirty & 0x200000) != 0 && restartComposer.changedInstance(lookaheadMeasured) ? 1 : unchanged;
                        Object layoutValue = restartComposer.rememberedValue();
                        if (lookaheadInvalid != 0 || layoutValue == empty) {
                            layoutValue = new LookaheadLayoutLambda(1, lookaheadMeasured);
                            restartComposer.updateRememberedValue(layoutValue);
                        }
                        lookaheadModifier = androidx.compose.ui.layout.a_2.g(lookaheadModifier, (Function3) layoutValue);
                        restartComposer.endReplaceGroup();
                    } else {
                        restartComposer.startReplaceGroup(1581766416);
                        restartComposer.endReplaceGroup();
                    }
                    // The caller's modifier comes first, then the enter/exit modifier, then the
                    // optional lookahead layout.
                    Modifier combinedModifier = modifier.then(enterExitModifier.then(lookaheadModifier));
                    Object policyValue = restartComposer.rememberedValue();
                    // The measure policy is created once with the first scope and is not rebuilt
                    // when the scope changes.
                    if (policyValue == empty) {
                        policyValue = new ScopeMeasurePolicy(visibilityScope);
                        restartComposer.updateRememberedValue(policyValue);
                    }
                    ScopeMeasurePolicy measurePolicy = (ScopeMeasurePolicy) policyValue;
                    int compoundKeyHash = restartComposer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ModifierMaterializer.materialize(restartComposer, combinedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeUiNodeKeys.CONSTRUCTOR;
                    if (!(restartComposer.getApplier() instanceof Applier)) {
                        StateFactory.invalidApplier();
                        throw null;
                    }
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused and its properties are updated below.
                    restartComposer.startReusableNode();
                    if (restartComposer.getInserting()) {
                        restartComposer.createNode(nodeFactory);
                    } else {
                        restartComposer.useNode();
                    }
                    NodeUpdates.set(restartComposer, measurePolicy, ComposeUiNodeKeys.SET_MEASURE_POLICY);
                    NodeUpdates.set(restartComposer, currentCompositionLocalMap, ComposeUiNodeKeys.SET_LOCALS);
                    NodeUpdater keyHashSetter = ComposeUiNodeKeys.SET_KEY_HASH;
                    // The key hash is written only on insert, or when it differs from the value
                    // the composer remembers.
                    if (restartComposer.getInserting() || !ObjectChecks.isEqual(restartComposer.rememberedValue(), compoundKeyHash)) {
                        NodeHelpers.updateKeyHash(compoundKeyHash, restartComposer, compoundKeyHash, keyHashSetter);
                    }
                    NodeUpdates.set(restartComposer, materializedModifier, ComposeUiNodeKeys.SET_MODIFIER);
                    // Shifting by 18 and masking with 0x70 moves the content slot (0xc00000) into
                    // the content's second slot (0x30). The scope argument goes in the first slot
                    // with flags 0.
                    content.invoke(visibilityScope, restartComposer, dirty >> 18 & 0x70);
                    restartComposer.endNode();
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            }
        }
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda receives the original changed and defaults words, so defaults are
            // resolved again on each restart.
            restartScope.updateScope(new ComposableLambdaWrapper2(transition, visible, modifier, enter, exit, shouldDisposeBlock, lookaheadMeasured, content, changed, defaults));
        }
    }

    /**
     * Wraps a boolean in a transition and forwards it to animateContent. For any argument whose
     * defaults bit is set, it fills in default values before calling.
     */
    public static final void animatedVisibility(boolean visible, Modifier modifier, EnterSpec enter, ExitSpec exit, String label, Function3 content,
            Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(2088733774);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        // Each currentX starts as the passed value. It is replaced only inside the non-skipping
        // branch, and only when its defaults bit is set.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int enterDefault = defaults & 4;
        EnterSpec currentEnter;
        if (enterDefault != 0) {
            dirty |= 0x180;
            currentEnter = enter;
        } else if ((changed & 0x180) == 0) {
            currentEnter = enter;
            dirty |= restartComposer.changed(enter) ? 256 : 128;
        } else {
            currentEnter = enter;
        }
        int exitDefault = defaults & 8;
        ExitSpec currentExit;
        if (exitDefault != 0) {
            dirty |= 0xc00;
            currentExit = exit;
        } else if ((changed & 0xc00) == 0) {
            currentExit = exit;
            dirty |= restartComposer.changed(exit) ? 2048 : 1024;
        } else {
            currentExit = exit;
        }
        int labelDefault = defaults & 0x10;
        String currentLabel;
        if (labelDefault != 0) {
            dirty |= 0x6000;
            currentLabel = label;
        } else if ((changed & 0x6000) == 0) {
            currentLabel = label;
            dirty |= restartComposer.changed(label) ? 16384 : 8192;
        } else {
            currentLabel = label;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 131072 : 65536;
        }
        // The mask 0x12493 covers bit 0 and the low bits of the six slots, using the same skip
        // rule as animateEnterExit.
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.k.b;
            }
            AlignmentValue alignment = androidx.compose.ui.b.i;
            if (enterDefault != 0) {
                // The default enter is a fade-in combined with an expand-size animation. It uses a
                // spring with stiffness 400 and a visibility threshold of IntSize (1, 1).
                EnterSpec fade = androidx.compose.animation.b.c(null, 0.0F, 3);
                SizeThreshold threshold = ThresholdDefaults.INT_SIZE;
                long size = IntSizes.pack(1, 1);
                currentEnter = fade.combine(androidx.compose.animation.b.b(AnimationSpecs.spring(400.0F, new IntSizeValue(size), 1), alignment, AnimationLambdas.EXPAND_SIZE, true));
            }
            if (exitDefault != 0) {
                ConverterValue converter = androidx.compose.animation.b.a;
                SizeThreshold threshold = ThresholdDefaults.INT_SIZE;
                long size = IntSizes.pack(1, 1);
                // The default exit mirrors the enter: a shrink-size spring with the same
                // parameters, combined with a fade-out.
                currentExit = androidx.compose.animation.b.f(AnimationSpecs.spring(400.0F, new IntSizeValue(size), 1), alignment, AnimationLambdas.SHRINK_SIZE, true)
                        .combine(androidx.compose.animation.b.d(null, 3));
            }
            if (labelDefault != 0) {
                currentLabel = "AnimatedVisibility";
            }
            // The flags for the visible and label slots are passed on. The label slot moves from
            // 0x6000 down to 0x30.
            AnimatedTransition transition = Transitions.update(visible, currentLabel, restartComposer, dirty & 0xe | dirty >> 9 & 0x70, 0);
            AnimationLambdas visiblePredicate = AnimationLambdas.VISIBLE_PREDICATE;
            int shifted = dirty << 3;
            // Shifting left by 3 moves the modifier, enter and exit slots one position up to match
            // animateContent's parameters. The predicate is marked static (0x30), content keeps
            // its slot, and the transition slot stays 0, so the callee compares it itself.
            animateContent(transition, visiblePredicate, currentModifier, currentEnter, currentExit, content, restartComposer,
                    shifted & 0xe000 | (shifted & 0x380 | 0x30 | shifted & 0x1c00) | dirty & 0x70000);
        }
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures the resolved values together with the original defaults
            // word.
            restartScope.updateScope(new VisibilityRestarter(visible, currentModifier, currentEnter, currentExit, currentLabel, content, changed, defaults));
        }
    }

    /**
     * Attaches a layout modifier built from the predicate and the transition, then calls
     * animateEnterExit. That call uses the default dispose block and no lookahead callback.
     */
    public static final void animateContent(AnimatedTransition transition, Function1 visible, Modifier modifier, EnterSpec enter, ExitSpec exit, Function3 content,
            Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(429978603);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(exit) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 131072 : 65536;
        }
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            int visibleBits = dirty & 0x70;
            int transitionBits = dirty & 0xe;
            // The layout lambda is rebuilt when the predicate slot reads 32 or the transition slot
            // reads 4, meaning either one changed.
            int layoutInvalid = (visibleBits == 32 ? 1 : 0) | (transitionBits != 4 ? 0 : 1);
            Object layoutValue = restartComposer.rememberedValue();
            if (layoutInvalid != 0 || layoutValue == ComposerMarkers.EMPTY) {
                layoutValue = new LayoutLambda(0, visible, transition);
                restartComposer.updateRememberedValue(layoutValue);
            }
            // Defaults value 64 sets the lookahead default bit. The modifier slot is left at 0
            // because the modifier was just wrapped. The content slot is shifted by 6 into
            // 0x1c00000, and the dispose slot is marked static with 0x30000.
            animateEnterExit(transition, visible, androidx.compose.ui.layout.a_2.g(modifier, (Function3) layoutValue), enter, exit, DisposeDefaults.DEFAULT_DISPOSE, null, content,
                    restartComposer, transitionBits | 0x30000 | visibleBits | dirty & 0x1c00 | 0xe000 & dirty | dirty << 6 & 0x1c00000, 64);
        }
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ComposableCaptureLambda(transition, visible, modifier, enter, exit, content, changed, 0));
        }
    }

    /**
     * Returns Visible when the predicate holds for state. Otherwise it returns PostExit if the
     * content has been visible, and PreEnter if not. While seeking, "has been visible" means
     * visible at the current state. Otherwise it is a remembered flag that never goes back to
     * false. For example, with state hidden and the current state visible, the result is PostExit.
     */
    public static final EnterExitPhase resolveTargetState(AnimatedTransition transition, Function1 visible, Object state, Composer composer) {
        // The movable group is keyed on the transition, so each transition keeps its own
        // remembered flag.
        composer.startMovableGroup(-902048200, transition);
        boolean seeking = transition.isSeeking();
        EnterExitPhase result = EnterExitPhase.PreEnter;
        EnterExitPhase postExit = EnterExitPhase.PostExit;
        EnterExitPhase visiblePhase = EnterExitPhase.Visible;
        if (seeking) {
            composer.startReplaceGroup(2101296683);
            composer.endReplaceGroup();
            if ((Boolean) visible.invoke(state)) {
                result = visiblePhase;
            } else if ((Boolean) visible.invoke(transition.getCurrentState())) {
                result = postExit;
            }
        } else {
            composer.startReplaceGroup(2101530516);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerMarkers.EMPTY) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE, NoViewModelStoreOwnerProvider.INSTANCE);
                composer.updateRememberedValue(remembered);
            }
            // Remembers whether the content has been visible at least once
            MutableState hasBeenVisible = (MutableState) remembered;
            if ((Boolean) visible.invoke(transition.getCurrentState())) {
                hasBeenVisible.setValue(Boolean.TRUE);
            }
            if ((Boolean) visible.invoke(state)) {
                result = visiblePhase;
            } else if ((Boolean) hasBeenVisible.getValue()) {
                result = postExit;
            }
            composer.endReplaceGroup();
        }
        composer.endMovableGroup();
        return result;
    }
}
