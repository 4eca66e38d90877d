/*
 * Tracks the node being edited during composition. down pushes the current node and makes the
 * given child current. up pops back to the parent. clear empties the stack and returns to the
 * root.
 */
package app.core;

import androidx.compose.runtime.Applier;

import java.util.ArrayList;

/**
 * Node applier backed by a mutable node tree.
 *
 * <p>Maintains an internal stack to track parent-child relationships during composition.</p>
 */
public abstract class NodeApplier implements Applier {
  public final Object root;
  public final ArrayList stack;

  public Object current;

  public NodeApplier(Object root) {
    this.root = root;
    this.stack = new ArrayList();
    this.current = this.root;
  }

  @Override
  public final void clear() {
    this.stack.clear();
    this.current = this.root;
    ((androidx.compose.ui.node.c) ((ApplierHolder) this).root).E();
  }

  @Override
  public final Object getCurrent() {
    return this.current;
  }

  @Override
  public final void down(Object node) {
    // The stack holds only ancestors, never the current node, so its depth equals the number of
    // down calls not yet matched by up.
    this.stack.add(this.current);
    this.current = node;
  }

  @Override
  public final void up() {
    ArrayList slots = this.stack;
    boolean stackEmpty = slots.isEmpty();
    if (stackEmpty == false) {
      this.current = slots.remove(slots.size() - 1);
    } else {
      // Reached when up is called more times than down.
      Logger2.fail("empty stack");
      throw null;
    }
  }
}
