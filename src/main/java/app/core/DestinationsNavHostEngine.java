/*
 * Default navigation engine for the destinations library. NavHost draws the host with the enter,
 * exit, pop-enter and pop-exit transitions from the default animation parameters, and composable
 * adds one destination to a graph builder by dispatching on its style. navigation builds a nested
 * graph, and rememberNavController keeps a controller across recompositions. Dialog and activity
 * destinations are assembled here by hand and appended to the builder's destination list, while
 * default, runtime and animated styles go through NavBuilderExtensions.composable; an unrecognised
 * style goes to an optional static handler or fails.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition;
import com.ramcosta.composedestinations.spec.ActivityDestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationSpec;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.NavGraphSpec;
import com.ramcosta.composedestinations.spec.NavHostEngine;
import com.ramcosta.composedestinations.spec.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.reflect.KClass;

public final class DestinationsNavHostEngine implements NavHostEngine {
    /**
     * Alignment for the host's content, passed unchanged into navHost.
     */
    public final Alignment contentAlignment;
    public final NavAnimationDefaults defaultAnimationParams;
    /**
     * Maps a nested graph spec to its default animations; read in navigation, where a graph
     * missing from the map yields null.
     */
    public final Map defaultAnimationsPerNestedNavGraph;
    /**
     * Set to DEFAULT in the constructor and returned by getType.
     */
    public final EngineType type;

    public DestinationsNavHostEngine(Alignment navHostContentAlignment, NavAnimationDefaults defaultAnimationParams, Map defaultAnimationsPerNestedNavGraph) {
        RuntimeChecks.checkNotNullParameter(navHostContentAlignment, "navHostContentAlignment");
        RuntimeChecks.checkNotNullParameter(defaultAnimationParams, "defaultAnimationParams");
        RuntimeChecks.checkNotNullParameter(defaultAnimationsPerNestedNavGraph, "defaultAnimationsPerNestedNavGraph");
        this.contentAlignment = navHostContentAlignment;
        this.defaultAnimationParams = defaultAnimationParams;
        this.defaultAnimationsPerNestedNavGraph = defaultAnimationsPerNestedNavGraph;
        this.type = EngineType.DEFAULT;
    }

    @Override // com.ramcosta.composedestinations.spec.NavHostEngine
    public final void NavHost(Modifier modifier, String route, Route startRoute, NavigationController navController, Function1 builder, Composer $composer, int $changed) {
        RuntimeChecks.checkNotNullParameter(modifier, "modifier");
        RuntimeChecks.checkNotNullParameter(route, "route");
        RuntimeChecks.checkNotNullParameter(startRoute, "startRoute");
        RuntimeChecks.checkNotNullParameter(navController, "navController");
        RuntimeChecks.checkNotNullParameter(builder, "builder");
        // The restart group lets Compose re-run just this call, and it must be closed by
        // endRestartGroup before returning.
        Composer $composer2 = $composer.startRestartGroup(-1936353168);
        String startRouteName = startRoute.getRoute();
        Alignment alignment = this.contentAlignment;
        NavAnimationDefaults animations = this.defaultAnimationParams;
        DestinationEnterTransition enterTransition = animations.enterTransition;
        // Each of the four transitions is wrapped before hand-off. The mask expression moves the
        // caller's $changed bits for modifier, route and builder into the bit positions that
        // navHost uses for those same parameters, and adds one constant bit.
        NavHostComposables.navHost(navController, startRouteName, modifier, alignment, route, new NavLambdas(5, enterTransition), new NavLambdas(6, animations.exitTransition), new NavLambdas(5, animations.popEnterTransition), new NavLambdas(6, animations.popExitTransition), builder, $composer2, (($changed << 6) & 0x380) | 8 | (($changed << 9) & 0xe000) | (($changed << 15) & 0x70000000), 0);
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // The composer gives no scope when this call cannot be restarted. Otherwise the scope gets
        // a block holding this engine and every argument, so the call can be replayed on
        // recomposition.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NavHostRestartBlock(this, modifier, route, startRoute, navController, builder, $changed));
        }
    }

    @Override // com.ramcosta.composedestinations.spec.NavHostEngine
    public final void composable(GraphBuilder graphBuilder, DestinationSpec destination, NavigationController navController, Function3 dependenciesContainerBuilder, ComposableCallRegistry manualComposableCalls) {
        RuntimeChecks.checkNotNullParameter(graphBuilder, "<this>");
        RuntimeChecks.checkNotNullParameter(destination, "destination");
        RuntimeChecks.checkNotNullParameter(navController, "navController");
        RuntimeChecks.checkNotNullParameter(dependenciesContainerBuilder, "dependenciesContainerBuilder");
        RuntimeChecks.checkNotNullParameter(manualComposableCalls, "manualComposableCalls");
        DestinationStyle style = destination.getStyle();
        RuntimeChecks.checkNotNullParameter(style, "<this>");
        // Default and runtime styles share one plain registration. Any other style is tested as
        // dialog, then animated, then activity, and finally falls to the static handler, in that
        // order.
        if (RuntimeChecks.areEqual(style, StyleConstants.DEFAULT) || RuntimeChecks.areEqual(style, StyleAliases.RUNTIME)) {
            manualComposableCalls.lookup(destination.getBaseRoute());
            String route = destination.getRoute();
            List arguments = destination.getArguments();
            List deepLinks = destination.getDeepLinks();
            DestinationContentLambda content = new DestinationContentLambda(destination, navController, dependenciesContainerBuilder, 1);
            // The destination is registered with its own route, arguments and deep links; the four
            // null slots carry nothing for this style, unlike the animated branch, which fills
            // them.
            NavBuilderExtensions.composable(graphBuilder, route, arguments, deepLinks, null, null, null, null, new ContentLambdaHolder(content, true, -1043327963));
        } else {
            boolean z = style instanceof DestinationStyle.Dialog;
            // Dialog and activity destinations are appended straight to this list, and their
            // navigators come from the builder's provider.
            ArrayList arrayList = graphBuilder.destinations;
            NavigatorRegistry navigatorRegistry = graphBuilder.provider;
            if (z) {
                manualComposableCalls.lookup(destination.getBaseRoute());
                String route2 = destination.getRoute();
                Iterable arguments2 = destination.getArguments();
                Iterable deepLinks2 = destination.getDeepLinks();
                DialogOptions properties = ((DestinationStyle.Dialog) style).getProperties();
                DialogContentLambda dialogContent = new DialogContentLambda(destination, navController, dependenciesContainerBuilder, null, 7);
                ContentLambdaHolder content = new ContentLambdaHolder(dialogContent, true, -580987982);
                // The dialog navigator is looked up by Kotlin class from the same provider the
                // graph uses and is passed into the new destination.
                DialogScreenNavigator dialogNavigator = (DialogScreenNavigator) navigatorRegistry.getNavigator(ClassReferences.kotlinClassOf(DialogScreenNavigator.class));
                GraphDestination dialogDestination = new DialogScreenDestination(dialogNavigator, properties, content);
                // The route, then each named argument, then each deep link are copied onto the
                // destination before it joins the graph.
                dialogDestination.setRoute(route2);
                for (NamedArgument namedArgument : (Iterable<NamedArgument>) arguments2) {
                    dialogDestination.addArgument(namedArgument.name, namedArgument.argument);
                }
                for (DeepLinkEntry deepLink : (Iterable<DeepLinkEntry>) deepLinks2) {
                    dialogDestination.addDeepLink(deepLink);
                }
                arrayList.add(dialogDestination);
            } else if (style instanceof DestinationStyle.Animated) {
                String route3 = destination.getRoute();
                List arguments3 = destination.getArguments();
                List deepLinks3 = destination.getDeepLinks();
                // Four objects built from the style fill the slots left null in the default
                // branch.
                com.ramcosta.composedestinations.spec.b bVar = new com.ramcosta.composedestinations.spec.b(style);
                com.ramcosta.composedestinations.spec.c cVar = new com.ramcosta.composedestinations.spec.c(style);
                com.ramcosta.composedestinations.spec.d dVar = new com.ramcosta.composedestinations.spec.d(style);
                com.ramcosta.composedestinations.spec.e eVar = new com.ramcosta.composedestinations.spec.e(style);
                // Unlike the other branches, this content lambda also receives
                // manualComposableCalls.
                DestinationContentLambda animatedContent = new DestinationContentLambda(manualComposableCalls, destination, navController, dependenciesContainerBuilder);
                NavBuilderExtensions.composable(graphBuilder, route3, arguments3, deepLinks3, bVar, cVar, dVar, eVar, new ContentLambdaHolder(animatedContent, true, 136345773));
            } else {
                boolean isActivity = RuntimeChecks.areEqual(style, StyleConstants.ACTIVITY);
                KClass activityKClass = null;
                Object result = null;
                if (isActivity) {
                    // The ACTIVITY style is only valid on an ActivityDestinationSpec; any other
                    // destination type fails this cast with ClassCastException.
                    ActivityDestinationSpec activityDestinationSpec = (ActivityDestinationSpec) destination;
                    String route4 = activityDestinationSpec.getRoute();
                    ActivityScreenNavigator activityNavigator = (ActivityScreenNavigator) navigatorRegistry.getNavigator(ClassReferences.kotlinClassOf(ActivityScreenNavigator.class));
                    RuntimeChecks.checkNotNullParameter(route4, "route");
                    // The builder takes the activity navigator from the provider and copies that
                    // navigator's context into itself.
                    ActivityDestinationBuilder destinationBuilder = new ActivityDestinationBuilder(activityNavigator, route4);
                    destinationBuilder.context = activityNavigator.context;
                    destinationBuilder.targetPackage = activityDestinationSpec.getTargetPackage();
                    Class activityClass = activityDestinationSpec.getActivityClass();
                    // An absent activity class leaves the builder's class null.
                    if (activityClass != null) {
                        activityKClass = NavBuilderExtensions.toKClass(activityClass);
                        result = activityKClass;
                    }
                    destinationBuilder.activityClass = activityKClass;
                    destinationBuilder.action = activityDestinationSpec.getAction();
                    destinationBuilder.data = activityDestinationSpec.getData();
                    destinationBuilder.dataPattern = activityDestinationSpec.getDataPattern();
                    for (DeepLinkEntry deepLink2 : (List<DeepLinkEntry>) activityDestinationSpec.getDeepLinks()) {
                        DeepLinkConfigLambda configLambda = new DeepLinkConfigLambda(deepLink2, 1);
                        ArrayList deepLinkList = destinationBuilder.deepLinks;
                        DeepLinkDsl builder = new DeepLinkDsl();
                        configLambda.invoke(builder);
                        String mUriPattern = builder.uriPattern;
                        // Each deep-link spec is replayed through a fresh DSL builder and checked
                        // before it is added. At least one of uri pattern, action or mime type
                        // must be set, or IllegalStateException is thrown. An action that is set
                        // must be non-empty, or IllegalArgumentException is thrown.
                        if (!(mUriPattern == null && builder.action == null && builder.mimeType == null)) {
                            StringTriple mDeepLink = builder.deepLinkBuilder;
                            if (mUriPattern != null) {
                                // Only the fields that were set overwrite the triple's values.
                                mDeepLink.getClass();
                                mDeepLink.uriPattern = mUriPattern;
                            }
                            String mAction = builder.action;
                            if (mAction != null) {
                                mDeepLink.getClass();
                                if (mAction.length() <= 0) {
                                    throw new IllegalArgumentException("The NavDeepLink cannot have an empty action.".toString());
                                }
                                mDeepLink.action = mAction;
                            }
                            String mMimeType = builder.mimeType;
                            if (mMimeType != null) {
                                mDeepLink.getClass();
                                mDeepLink.mimeType = mMimeType;
                            }
                            mDeepLink.getClass();
                            // A new entry is built from the triple's three values and appended to
                            // the builder's deep-link list.
                            DeepLinkEntry entry = new DeepLinkEntry(mDeepLink.uriPattern, mDeepLink.action, mDeepLink.mimeType);
                            deepLinkList.add(entry);
                        } else {
                            throw new IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.".toString());
                        }
                    }
                    for (NamedArgument namedArgument3 : (List<NamedArgument>) activityDestinationSpec.getArguments()) {
                        String name = namedArgument3.name;
                        NavLambdas builder2 = new NavLambdas(8, namedArgument3);
                        RuntimeChecks.checkNotNullParameter(name, "name");
                        Map argumentMap = destinationBuilder.arguments;
                        ArgumentDsl builder3 = new ArgumentDsl();
                        builder2.invoke(builder3);
                        ArgumentSpecBuilder build = builder3.builder;
                        NavArgType type = (NavArgType) build.type;
                        // When the argument DSL names no type, the type is inferred from the
                        // argument's default value.
                        if (type == null) {
                            type = NavArgTypeCompanion.inferFromValue(build.defaultValue);
                        }
                        GraphArgument argument = new GraphArgument(type, build.nullable, build.defaultValue, build.defaultValuePresent);
                        // Arguments are stored by name, so a repeated name keeps only the last
                        // one.
                        argumentMap.put(name, argument);
                    }
                    // The finished activity destination joins the same list as dialogs.
                    arrayList.add(destinationBuilder.build());
                } else {
                    // Last resort: when the static five-argument function is set, it receives
                    // every argument, and result then becomes non-null.
                    Function5 styleHandler = com.ramcosta.composedestinations.spec.f.a;
                    if (styleHandler != null) {
                        styleHandler.invoke(graphBuilder, destination, navController, dependenciesContainerBuilder, manualComposableCalls);
                        result = UnitValue.INSTANCE;
                    }
                    // In this branch result is set only by the handler call, so an absent handler
                    // always ends in IllegalStateException naming the style.
                    if (result == null) {
                        throw new IllegalStateException(("Unknown DestinationStyle " + style + ". If you're trying to use a destination with BottomSheet style, use rememberAnimatedNavHostEngine and pass that engine to DestinationsNavHost!").toString());
                    }
                }
            }
        }
    }

    @Override // com.ramcosta.composedestinations.spec.NavHostEngine
    public final EngineType getType() {
        return this.type;
    }

    @Override // com.ramcosta.composedestinations.spec.NavHostEngine
    public final void navigation(GraphBuilder graphBuilder, NavGraphSpec navGraph, Function1 builder) {
        RuntimeChecks.checkNotNullParameter(graphBuilder, "<this>");
        RuntimeChecks.checkNotNullParameter(navGraph, "navGraph");
        RuntimeChecks.checkNotNullParameter(builder, "builder");
        // Looks up this graph's default animations, which are null when the map has no entry, and
        // hands them to GraphAnimationSupport before the nested graph is built.
        GraphAnimationSupport.applyNestedAnimations(this.defaultAnimationsPerNestedNavGraph.get(navGraph));
        String startRoute = navGraph.getStartRoute().getRoute();
        String route = navGraph.getRoute();
        // The nested builder shares the parent's navigator provider, so destinations registered
        // inside it reach the same navigators.
        GraphBuilder navGraphBuilder = new GraphBuilder(graphBuilder.provider, startRoute, route);
        // builder must fill the nested builder before build runs; the resulting graph is then
        // appended to the parent's destinations.
        builder.invoke(navGraphBuilder);
        NavigationGraph graph = navGraphBuilder.build();
        if (graph instanceof AnimatedNavigationGraph) {
            // An animated nested graph has all four of its own transitions cleared.
            AnimatedNavigationGraph animatedGraph = (AnimatedNavigationGraph) graph;
            animatedGraph.enterTransition = null;
            animatedGraph.exitTransition = null;
            animatedGraph.popEnterTransition = null;
            animatedGraph.popExitTransition = null;
        }
        graphBuilder.destinations.add(graph);
    }

    @Override // com.ramcosta.composedestinations.spec.NavHostEngine
    public final NavigationController rememberNavController(BaseNavigator[] navigators, Composer $composer, int $changed) {
        RuntimeChecks.checkNotNullParameter(navigators, "navigators");
        $composer.startReplaceableGroup(1218297258);
        // The navigators array is copied before it is passed, so the controller never holds the
        // caller's array. The replaceable group keeps this call's remembered state under its own
        // key.
        NavigationController navController = StateFactory.rememberController(Arrays.copyOf(navigators, navigators.length), $composer);
        $composer.endReplaceableGroup();
        return navController;
    }
}
