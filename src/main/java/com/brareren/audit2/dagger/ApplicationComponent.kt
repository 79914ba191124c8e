/*
 * Dagger component built from MainModule whose @Singleton bindings live as long as the component.
 * Each inject call fills the @Inject members of the given MyApp, HeaderInterceptor or
 * AuditProcessViewModel.
 */
package com.brareren.audit2.dagger

import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.network.http.interceptor.HeaderInterceptor
import com.brareren.audit2.utils.MyApp
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(MainModule::class)])
interface ApplicationComponent {
    fun inject(myApp: MyApp)

    fun inject(headerInterceptor: HeaderInterceptor)

    fun inject(auditProcessViewModel: AuditProcessViewModel)
}
