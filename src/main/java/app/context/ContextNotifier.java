package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextNotifier {
  private final Set<ContextListener> listeners = new CopyOnWriteArraySet<ContextListener>();
  private volatile Context context;

  public final void addListener(ContextListener listener) {
    // Added before the volatile read, so a setContext in between reaches it. A listener added
    // after setContext gets the current context at once.
    listeners.add(listener);
    Context context = this.context;
    if (context != null) {
      listener.onContextAvailable(context);
    }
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
