package app.core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Each get() builds a new ScheduledCacheLoader and draws fresh values from all three providers.
 * Nothing is cached.
 */
public final class ServiceFactory2
    implements Factory {
  
  
  public final Provider<TaskExecutor> appProvider;
  public final Provider<ScheduledExecutorService> executorProvider;
  public final Provider<LoaderConfig> configProvider;

  
  public ServiceFactory2(Provider<TaskExecutor> appProvider,
      Provider<ScheduledExecutorService> executorProvider, Provider<LoaderConfig> configProvider) {
    this.appProvider = appProvider;
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
  }

  
  @Override
  public final Object get() {
    return new ScheduledCacheLoader(appProvider.get(), executorProvider.get(),
        configProvider.get());
  }

  
  /**
   * This has the same effect as calling the constructor directly.
   */
  public static ServiceFactory2 create(Provider<TaskExecutor> appProvider,
      Provider<ScheduledExecutorService> executorProvider, Provider<LoaderConfig> configProvider) {
    return new ServiceFactory2(appProvider, executorProvider, configProvider);
  }

  
}
