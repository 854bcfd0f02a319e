package com.nornera.android.location.private_;

import android.content.Context;
import android.os.Build;

import com.nornera.android.core.AppContext;
import com.nornera.android.core.Environment;
import com.nornera.android.core.Module;
import com.nornera.android.core.annotations.AccessedByTests;
import com.nornera.android.core.communication.cache.CacheManager;
import com.nornera.android.core.log.CriticalErrorManager;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.serialization.json.PersistentJsonableManager;
import com.nornera.android.core.util.ThreadPool;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.InLocoOptions;

import java.util.Locale;

/**
 * Starts the given modules. The shared setup runs at most once per process, and each module's own
 * setup runs on a background thread.
 */
public class v
{
  /**
   * Log tag.
   */
  private static final String TAG = Logger.makeTag(v.class);

  /*
    A volatile flag to make sure some common operations are performed only once.
   */
  @AccessedByTests
  private static volatile boolean sharedSetupDone = false;

  /**
   * Initializes the given modules with the options stored for the context.
   *
   * @param context the context
   * @param modules the modules
   */
  public static void a(Context context, Module... modules)
  {
    // The context is stored first, because the shared setup and the background tasks read it back
    // through AppContext.get().
    AppContext.set(context);
    for (Module module : modules)
    {
      // In this overload every module gets the options stored for the context, not options passed
      // in by the caller.
      initModule(context, InLocoOptions.getInstance(context), module);
    }
  }

  /**
   * Initializes the given modules with the given options.
   *
   * @param context the context
   * @param options the options
   * @param modules the modules
   */
  public static void a(Context context, InLocoOptions options, Module... modules)
  {
    AppContext.set(context);
    for (Module module : modules)
    {
      initModule(context, options, module);
    }
  }

  /**
   * Initializes the given module, running the shared setup once and the module-specific setup in background.
   */
  private static void initModule(final Context context, final InLocoOptions options, final Module module)
  {
    // Modules that are invalid, already active or need no initialization return here. This also
    // skips a module listed twice once the first copy has become active.
    if(!module.isValid() || module.isActive() || !module.requiresInitialization())
    {
      //Do nothing and return in case of a Module that is either already active or invalid
      return;
    }
    try
    {
      // Double-checked lock. The volatile read skips the monitor once the shared setup is done.
      // The second read inside the lock stops two threads from both running the setup.
      if(!sharedSetupDone)
      {
        synchronized (v.class)
        {
          if(!sharedSetupDone)
          {
            // A failed SDK check makes this module invalid. sharedSetupDone stays false, so each
            // later module is checked again and made invalid too.
            if(!Validator.isValidSDKVersion())
            {
              module.setInvalid();
              DevLogger.w(String.format(Locale.US, "This device SDK version is below the minimum required version. Minimum: %s, Current %s",
                  Validator.MIN_SDK_VERSION, Build.VERSION.SDK_INT));
              return;
            }

            //Configure cache size
            CacheManager.getInstance(context).setSizeLimit(options.getCacheSize());

            //Set credentials
            t.a(context, options.getMapsKey(), options.getMapsSecret());
            t.a(context, options.getLocationKey());

            // Error reporting is initialised before addErrorReportParams(context) adds its extra
            // parameters to it.
            CriticalErrorManager.init(AppContext.get(), k.b(AppContext.get()));
            addErrorReportParams(context);

            PersistentJsonableManager.init(context, 30002);

            //Define some configurations
            aa.c(context, !Validator.isNullOrEmpty(options.getMapsKey()));

            aa.a();

            CriticalErrorManager.init(AppContext.get(), k.b(AppContext.get()));
            addErrorReportParams(context);
            PersistentJsonableManager.init(context, 30002);

            // If neither check on the stored credentials passes, u.b.e is made invalid. Later
            // calls for it then return at the first check.
            if(!aa.b(AppContext.get()) && !aa.c(AppContext.get()))
            {
              DevLogger.e("Error: InLoco.init called without any id or secret");
              u.b.e.setInvalid();
            }
            //Mark the shared setup as done so it is not repeated
            sharedSetupDone = true;
          }
        }
      }
      //Module-specific setup runs in background
      ThreadPool.executeInBackground(new Runnable()
      {
        @Override
        public void run()
        {
          try
          {
            // This runs on every background task, before the module lock is taken.
            k.a(context);
            synchronized (module) //Synchronized for making sure only one thread is configuring a module
            {
              // Checked again under the lock, because another thread may have activated this
              // module after the first check in initModule.
              if(module.isActive() || !module.requiresInitialization())
              {
                return;
              }

              // Each nested initModule call queues its own background task. The modules it names
              // become active later, not before this one is.
              if(u.b.e.equals(module))
              {
                Environment.setDeveloperDebugEnabled(options.isLogEnabled());
                DevLogger.i(context, "In Loco Location SDK 3.0.2 is running");

                //Initialize all core modules
                initModule(AppContext.get(), options, Environment.CoreModulesManager.ERROR_UPLOAD);
                initModule(AppContext.get(), options, Environment.CoreModulesManager.STORAGE);
                initModule(AppContext.get(), options, u.b.b);
                initModule(AppContext.get(), options, u.b.a);
                initModule(AppContext.get(), options, u.b.d);

                //Initialize geofence specific modules if needed
                if(Validator.clientId(t.b(AppContext.get())))
                {
                  //Init geofencing module
                  initModule(AppContext.get(), options, u.b.c);
                }

                if(options.isLocationTrackingEnabled())
                {
                  bf.c(AppContext.get());
                }
                else
                {
                  DevLogger.i(context, "In order to have location updates, enable Background Location Tracking");
                }
              }
              else if(u.b.a.equals(module))
              {

                initModule(AppContext.get(), options, Environment.CoreModulesManager.ERROR_UPLOAD);
                initModule(AppContext.get(), options, u.b.b);
                if(options.isLocationTrackingEnabled())
                {
                  bf.a(AppContext.get());
                  bf.b(AppContext.get());
                }
              d.a(AppContext.get()).a();

              }
              else if(u.b.b.equals(module))
              {
                k.a(AppContext.get(), null);
              }
              else if(u.b.c.equals(module))
              {
                initModule(AppContext.get(), options, Environment.CoreModulesManager.ERROR_UPLOAD);
                initModule(AppContext.get(), options, u.b.a);
                //Configure geofencing
                if(options.isLocationTrackingEnabled())
                {
                  com.nornera.android.location.geofencing.g.a(AppContext.get());
                }
              }
              else if(u.b.f.equals(module))
              {
                CriticalErrorManager.start(AppContext.get());
              }
              // Reached only if the branch above did not throw. On an error the module stays
              // inactive, so a later call tries it again.
              module.setActive();
            }
          }
          catch (Throwable error)
          {
            // Failures on the worker thread are reported here and not rethrown.
            CriticalErrorManager.notifyError(TAG, error, Environment.CoreModulesManager.SDK, true);
          }
        }
      });
    }
    catch (Throwable ex)
    {
      // If the shared setup throws before sharedSetupDone is set, it stays false and the next
      // call runs that setup again.
      CriticalErrorManager.notifyError(TAG, ex, Environment.CoreModulesManager.SDK, true);
    }
  }

  /**
   * Adds the location app id and the environment flag to critical error reports
   *
   * @param context current application context
   */
  private static void addErrorReportParams(Context context)
  {
    // The dev flag comes from the stored options for the context, even when different options were
    // passed to a(...).
    CriticalErrorManager.addExtraParam(context, "location_app_id", t.c(AppContext.get()));
    CriticalErrorManager.addExtraParam(context, "dev", InLocoOptions.getInstance(context).isDevelopmentEnvironment());

  }
}
