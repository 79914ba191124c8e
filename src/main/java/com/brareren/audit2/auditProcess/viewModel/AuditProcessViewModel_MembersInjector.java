/*
 * Sets the repository field of an AuditProcessViewModel. The instance form keeps a provider and
 * fetches a repository on each injectMembers call. The static injectAuditProcessRepository writes
 * a given repository directly, so the component in DaggerApplicationComponent can inject without
 * creating this class.
 */
package com.brareren.audit2.auditProcess.viewModel;

import com.brareren.audit2.auditProcess.repository.AuditProcessRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuditProcessViewModel_MembersInjector implements MembersInjector<AuditProcessViewModel> {
  private final Provider<AuditProcessRepository> auditProcessRepositoryProvider;

  public AuditProcessViewModel_MembersInjector(
      Provider<AuditProcessRepository> auditProcessRepositoryProvider) {
    this.auditProcessRepositoryProvider = auditProcessRepositoryProvider;
  }

  public static MembersInjector<AuditProcessViewModel> create(
      Provider<AuditProcessRepository> auditProcessRepositoryProvider) {
    return new AuditProcessViewModel_MembersInjector(auditProcessRepositoryProvider);
  }

  @Override
  public void injectMembers(AuditProcessViewModel instance) {
    injectAuditProcessRepository(instance, auditProcessRepositoryProvider.get());
  }

  public static void injectAuditProcessRepository(AuditProcessViewModel instance,
      AuditProcessRepository auditProcessRepository) {
    // Writes the field directly, so the field must stay reachable from this package; any earlier
    // value is overwritten.
    instance.auditProcessRepository = auditProcessRepository;
  }
}
