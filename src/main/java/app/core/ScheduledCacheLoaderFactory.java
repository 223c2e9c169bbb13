/*
 * Builds a new ScheduledCacheLoader on each get, reading the executor, scheduler and config from
 * their providers at that moment. Nothing is shared between calls unless a provider itself returns
 * the same object.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledCacheLoaderFactory
    implements Factory {
  
  
  /**
   * The providers are stored unread; the constructor calls none of them.
   */
  public final Provider<TaskExecutor> executorProvider;
  public final Provider<ScheduledExecutorService> schedulerProvider;
  public final Provider<LoaderConfig> configProvider;

  
  public ScheduledCacheLoaderFactory(Provider<TaskExecutor> executorProvider,
      Provider<ScheduledExecutorService> schedulerProvider, Provider<LoaderConfig> configProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  
  @Override
  public final Object get() {
    return new ScheduledCacheLoader(executorProvider.get(), schedulerProvider.get(),
        configProvider.get());
  }

  
  /**
   * A static factory that does the same as the constructor.
   */
  public static ScheduledCacheLoaderFactory create(Provider<TaskExecutor> executorProvider,
      Provider<ScheduledExecutorService> schedulerProvider, Provider<LoaderConfig> configProvider) {
    return new ScheduledCacheLoaderFactory(executorProvider, schedulerProvider, configProvider);
  }

  
}
