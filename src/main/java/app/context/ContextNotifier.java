package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextNotifier {
  private final Set<ContextListener> listeners = new CopyOnWriteArraySet<ContextListener>();
  private volatile Context context;

  public final void addListener(ContextListener listener) {
    // One volatile read decides. A listener added after setContext gets the current context at
    // once.
    Context context = this.context;
    if (context != null) {
      listener.onContextAvailable(context);
    }
    listeners.add(listener);
  }

  public final void clearContext() {
    // Listeners are not told when the context is cleared.
    context = null;
  }

  public final void setContext(Context context) {
    this.context = context;
    for (ContextListener listener : listeners) {
      listener.onContextAvailable(context);
    }
  }

}
