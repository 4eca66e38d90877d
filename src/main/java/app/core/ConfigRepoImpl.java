/*
 * Provides the two configuration calls from MappingKeys by handing each request to a newly created
 * single-thread executor, so both methods return right away. fetchConfig queues a TwoArgTask with
 * code 29, and requestConfig queues a ThreeArgTask with code 12.
 */
package app.core;

import android.content.Context;

import com.singular.sdk.internal.ConfigManagerRepo;

import java.util.concurrent.Executors;

public final class ConfigRepoImpl extends MappingKeys
{
    public Context context;
    
    
    @Override
    public void fetchConfig(final ConfigManagerRepo.CompletionHandler completionHandler)
    {
        Executors.newSingleThreadExecutor().execute(new TwoArgTask(29, this, completionHandler));
    }
    
    
    @Override
    public void requestConfig(final ConfigListener configListener)
    {
        Executors.newSingleThreadExecutor().execute(new ThreeArgTask(this, configListener, null, 12));
    }

    

    public ConfigRepoImpl()
    {
    }
    
    
    public static final int DEFAULT_KIND = 0;

}
