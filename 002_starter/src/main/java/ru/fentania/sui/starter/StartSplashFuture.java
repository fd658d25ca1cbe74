package ru.fentania.sui.starter;

import java.util.concurrent.Callable;

/**
 * Запуск в отдельном потоке кастомной полноэкранной заставки
 */
public class StartSplashFuture implements Callable<StartSplash> {
    @Override
    public StartSplash call() throws Exception {
        return new StartSplash();
    }    
}
