/*
 * Dagger module supplying a Context, a MyApp, a SessionManager and two HttpApiService instances,
 * each created once per component because of @Singleton. The two services differ only in the
 * ClientTypes value passed to APIClient. They are told apart by their @Named qualifiers, which
 * injection points must repeat exactly.
 */
package com.brareren.audit2.dagger

import android.content.Context
import com.brareren.audit2.network.http.APIClient
import com.brareren.audit2.network.http.ClientTypes
import com.brareren.audit2.network.http.service.HttpApiService
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.SessionManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class MainModule(var context: Context) {
    @Provides
    @Singleton
    fun provideApplicationContext(): Context {
        return context
    }

    @Provides
    @Singleton
    fun provideMyApplication(): MyApp {
        // Builds a new MyApp object rather than returning the application held in context.
        return MyApp()
    }

    @Provides
    @Singleton
    fun sessionManager(): SessionManager {
        // Shares the module's context, so session state is tied to that Context.
        return SessionManager(context)
    }

    @Named("brareren")
    @Provides
    @Singleton
    fun provideHttpService(): HttpApiService {
        return APIClient.clientClient(ClientTypes.HI_CARE).create(HttpApiService::class.java)
    }

    @Named("brareren connect")
    @Provides
    @Singleton
    fun provideBrareRenConnectHttpService(): HttpApiService {
        return APIClient.clientClient(ClientTypes.HI_CARE_CONNECT).create(HttpApiService::class.java)
    }
}
