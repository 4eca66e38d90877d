/*
 * The kind picks the model. Kind 0 returns a new ViewModelImpl without checking the class; any
 * other kind requires a non-null class and returns ViewModelImplTwo.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider$Factory;

public final class ViewModelFactory implements ViewModelProvider$Factory {
  public final int kind;

  public ViewModelFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public ViewModel create(Class modelClass) {
    switch (this.kind) {
      case 0:
        return new ViewModelImpl();
      default:
        Preconditions.checkNotNullParameter(modelClass, "modelClass");
        return new ViewModelImplTwo();
    }
  }
}
